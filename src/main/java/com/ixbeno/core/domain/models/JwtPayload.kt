/*
 * Serializable JWT payload that keeps only the expiry claim.
 */
package com.ixbeno.core.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class JwtPayload(
    val exp: Long
)
