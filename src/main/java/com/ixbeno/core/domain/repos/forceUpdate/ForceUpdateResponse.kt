/*
 * Immutable force-update result holder; unlike the request model, it has no serialization
 * annotations.
 */
package com.ixbeno.core.domain.repos.forceUpdate

data class ForceUpdateResponse(
    val message: String,
    val isRequired: Boolean,
    val iosAppStoreId: String
)
