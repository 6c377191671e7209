/*
 * Serializable request carrying a nullable ID token and optional profile metadata.
 */
package com.ixbeno.strapikmm.model

import com.ixbeno.strapikmm.auth.ProfileMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FirebaseAuthRequest(
    val idToken: String?,
    @SerialName("profileMetaData")
    val profile: ProfileMetadata?,
)
