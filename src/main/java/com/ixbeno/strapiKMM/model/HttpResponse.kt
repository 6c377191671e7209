/*
 * Pairs a typed body with response headers, each name mapped to its values.
 */
package com.ixbeno.strapikmm.model

class HttpResponse<T>(
    val data: T,
    val headers: Map<String, List<String>>,
)
