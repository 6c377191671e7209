/*
 * Carries optional user profile fields (names, email, phone, picture URL), serializable through
 * kotlinx.serialization.
 */
package com.ixbeno.strapikmm.auth

import kotlinx.serialization.Serializable

@Serializable
data class ProfileMetadata(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val pictureUrl: String?

)
