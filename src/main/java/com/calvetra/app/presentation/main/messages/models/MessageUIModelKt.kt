/*
 * Maps domain Hit records to MessageUIModel values for the messages screen, producing one model
 * per hit in list order. Text fields fall back to empty strings, and the air date is formatted
 * with a long month pattern. The duration is rendered as a clock string by the private helper.
 */
@file:JvmName("MessageUIModelKt")

package com.calvetra.app.presentation.main.messages.models

import com.calvetra.app.domain.models.messages.Hit
import com.ixbeno.core.utils.DateHelper
import com.ixbeno.core.utils.extensions.orZero

fun List<Hit>.toMessageUIList(): List<MessageUIModel> {
    return map { it.toMessageUIModel() }
}

fun Hit.toMessageUIModel(): MessageUIModel {
    // Description and preview URL keep their nulls, while the other text fields become empty
    // strings when absent.
    return MessageUIModel(
        id = this.id,
        title = this.title.orEmpty(),
        author = this.speaker.orEmpty(),
        description = this.description,
        date = this.airDate?.let { date ->
            DateHelper.format(date, "MMMM dd, yyyy")
        }.orEmpty(),
        videoUrl = this.mediaUrl.orEmpty(),
        videoPreviewUrl = this.posterBoardUrl,
        videoDuration = this.duration.orZero().formattedDuration()
    )
}

// Formats a duration given in milliseconds as mm:ss, or hh:mm:ss when it spans at least an hour.
private fun Int.formattedDuration(): String {
    // Integer division drops leftover milliseconds, so 3_725_999 gives 3725 seconds, which is 1
    // hour, 2 minutes and 5 seconds, shown as 01:02:05.
    val totalSeconds = this / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return when {
        // Zero and negative inputs return 00:00 here, while positive values under one second reach
        // the else branch and also print 00:00.
        this <= 0 -> "00:00"
        hours > 0 -> "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${
            seconds.toString().padStart(2, '0')
        }"
        else -> "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }
}
