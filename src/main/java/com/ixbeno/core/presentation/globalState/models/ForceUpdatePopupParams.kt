/*
 * Update popup request; isRequired is the one field without a default, so every caller must set
 * it, and image is a moko-resources ImageResource.
 */
package com.ixbeno.core.presentation.globalState.models

import dev.icerock.moko.resources.ImageResource

data class ForceUpdatePopupParams(
    val isRequired: Boolean,
    val title: String? = null,
    val body: String? = null,
    val image: ImageResource? = null,
    val updateButtonText: String? = null,
    val skipUpdateButtonText: String? = null,
    val onUpdateClick: (() -> Unit)? = null,
    val onSkipUpdateClicked: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
)
