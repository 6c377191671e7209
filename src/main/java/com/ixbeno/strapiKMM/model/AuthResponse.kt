/*
 * Serializable pair of a generic user payload and a nullable JWT string.
 */
package com.ixbeno.strapikmm.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse<T>(
    val user: T,
    val jwt: String?
)
