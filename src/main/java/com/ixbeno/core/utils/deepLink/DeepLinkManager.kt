/*
 * Parses incoming links on a main-dispatcher scope and queues them in an unbounded channel that a
 * collector drains.
 */
package com.ixbeno.core.utils.deepLink

import com.ixbeno.strapikmm.deeplink.DeepLinkProcessor
import com.ixbeno.strapikmm.util.Logger
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Turns incoming URLs into DeepLinks with the parser registered for the URL's path. A URL no
 * parser takes is resolved as a dynamic link and its target parsed. Links wait until observed.
 */
class DeepLinkManager(
    private val logger: Logger,
    private val parsers: Map<String, DeepLinkParser>,
) : IDeepLinkManager {
    private val deepLinks = Channel<DeepLink>(Channel.UNLIMITED)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The parser is chosen by exact encoded path. A malformed URL, an unregistered path or a
     * parser that throws all give null.
     */
    fun parse(url: String): DeepLink? = runCatching { parsers[Url(url).encodedPath]?.parse(url) }.getOrNull()

    override fun emitDeepLink(url: String) {
        scope.launch {
            // A URL whose path has no parser goes to DeepLinkProcessor, and its result is parsed
            // again. Failures there are logged, but a result that matches no parser is dropped
            // without a log entry.
            val deepLink = parse(url) ?: runCatching { parse(DeepLinkProcessor.process(url)) }
                .onFailure { logger.log("Deep link $url not resolved: $it") }
                .getOrNull()
            deepLink?.let { deepLinks.send(it) }
        }
    }

    override suspend fun observeDeepLinks(onDeepLink: (DeepLink) -> Unit) {
        // Nothing here closes the channel, so this call suspends until its coroutine is cancelled;
        // each link reaches only one receiver.
        for (deepLink in deepLinks) onDeepLink(deepLink)
    }
}
