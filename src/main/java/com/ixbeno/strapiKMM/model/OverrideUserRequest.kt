/*
 * Serializable request body carrying a single integer, overrideUserId, and nothing else.
 */
package com.ixbeno.strapikmm.model

import kotlinx.serialization.Serializable

@Serializable
data class OverrideUserRequest(val overrideUserId: Int)
