/*
 * Fields ErrorMapper reads from a decoded error body; a non-null httpCode replaces the reply's
 * status.
 */
package com.ixbeno.strapikmm.errorhandling

/**
 * The shape of an error body sent by the server; the app supplies its own serializable class.
 */
interface SerializableNetworkError {
    val code: Int?
    val errorMessage: String
    val httpCode: Int?
}
