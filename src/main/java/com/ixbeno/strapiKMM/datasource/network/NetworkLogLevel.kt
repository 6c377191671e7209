/*
 * A two-level switch, declared NONE then ALL. NONE is the default in NetworkLogConfiguration.
 */
package com.ixbeno.strapikmm.datasource.network

/**
 * How much of the network traffic is logged: ALL logs every response body, NONE logs nothing and
 * hides decoding errors behind a generic message.
 */
enum class NetworkLogLevel {
    NONE,
    ALL,
}
