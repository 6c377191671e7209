/*
 * Holds one message's display fields and derives two view checks from them: whether a description
 * exists and a combined author and title label.
 */
package com.calvetra.app.presentation.main.messages.models

import com.ixbeno.core.utils.extensions.takeIfNotEmpty

data class MessageUIModel(
    val id: String,
    val title: String,
    val author: String,
    val description: String?,
    val date: String,
    val videoUrl: String,
    val videoPreviewUrl: String?,
    val videoDuration: String
) {
    fun hasDescription(): Boolean {
        return (description?.isNotEmpty() == true)
    }

    fun getAuthorWithTitle(): String {
        // Null parts are dropped by listOfNotNull, so the " - " separator appears only when both
        // author and title are kept.
        return listOfNotNull(
            author.takeIfNotEmpty(),
            title.takeIfNotEmpty()
        ).joinToString(" - ")
    }
}
