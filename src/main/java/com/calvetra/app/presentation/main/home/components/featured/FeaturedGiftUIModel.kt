/*
 * Carries a featured gift's id, image URL and optional video references.
 */
package com.calvetra.app.presentation.main.home.components.featured

data class FeaturedGiftUIModel(
    val id: Int?,
    val imageUrl: String?,
    val videoUrl: String? = null,
    val videoYoutubeId: String? = null
)
