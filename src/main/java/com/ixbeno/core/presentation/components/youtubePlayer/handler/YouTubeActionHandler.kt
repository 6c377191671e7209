/*
 * Parses a player callback URL into a YouTubeEvent, returning null when the URL is null or doesn't
 * match the whole pattern.
 */
package com.ixbeno.core.presentation.components.youtubePlayer.handler

import com.ixbeno.core.presentation.components.youtubePlayer.model.YouTubeEvent
import com.ixbeno.core.presentation.components.youtubePlayer.model.YouTubeOperation
import com.ixbeno.strapikmm.util.Logger
import kotlin.text.Regex

object YouTubeActionHandler {

    // Matches "ytplayer://<operation>" with an optional "?data=<payload>" part
    private val REGEX = Regex("ytplayer://([A-z]+)(\\?data=([A-z\\d.]+))*")
    private val logger = Logger("YoutubePlayer")

    fun handleAction(url: String?): YouTubeEvent? {
        // A null URL becomes an empty string, which matchEntire cannot match, so no event is
        // built.
        val result = REGEX.matchEntire(url ?: "")
        var event: YouTubeEvent? = null
        result?.let {
            val operationStr = it.groupValues[1]
            val operation = YouTubeOperation.fromStringOrNull(operationStr)
            // Group 3 is an empty string when the URL has no data part.
            val data = it.groupValues[3]
            logger.log("webViewState. OPERATION_HANDLED: Path: $url Operation: $operation Data: $data")
            // An unrecognised operation arrives here as null.
            event = YouTubeEvent.fromStringOrNull(operation, data)
        }
        return event
    }
}
