/*
 * Describes one media item as a serializable record holding its id, air date, speaker, episode
 * details and stream links.
 */
package com.calvetra.app.domain.models.messages

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Every field but id defaults to null, so decoding still succeeds when input omits any of them.
 */
@Serializable
data class Hit(
    val id: String,
    val airDate: Instant? = null,
    val speaker: String? = null,
    val speakerDetail: SpeakerDetail? = null,
    val isSpanish: Boolean? = null,
    val description: String? = null,
    val episode: String? = null,
    val title: String? = null,
    val publishId: String? = null,
    val duration: Int? = null,
    val posterBoardUrl: String? = null,
    val mediaUrl: String? = null,
    val streams: List<Stream>? = null,
)
