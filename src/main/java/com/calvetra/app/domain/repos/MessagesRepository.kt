/*
 * Fetches the message list from a Strapi content endpoint, filtered by the environment's org and
 * the "mobile" feed, and decodes it into Hit models. The response is first read as a raw
 * JsonElement and reshaped by JsonFlatter, guided by the serial names and JsonNames declared on
 * the List<Hit> descriptor. Only then is it decoded with the lenient Json instance. Decode
 * failures are turned into app exceptions through ErrorMapper.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.models.messages.Hit
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.executeRequestWithNetworkHandling
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.elementNames
import kotlin.comparisons.compareValues

/**
 * The injected StrapiService supplies both request building and the HTTP client, and
 * AppEnvironment supplies the org query value.
 */
class MessagesRepository(
    private val strapiService: StrapiService,
    private val appEnvironment: AppEnvironment
) {

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun getMessages(): List<Hit> {
        return executeRequestWithNetworkHandling {
            val requestBuilder = StrapiRequestBuilder()
            requestBuilder.endpointFullUrl("https://content-api.example/Message/list/1/100")
            requestBuilder.query("orgs", appEnvironment.org)
            requestBuilder.query("feed", "mobile")
            val httpRequest = strapiService.buildRequest(requestBuilder, HttpMethod.Get.value)
            val httpClient = strapiService.httpClient
            httpRequest.method = HttpMethod.Get
            val response = HttpStatement(httpRequest, httpClient).execute()
            // The body is read untyped so its shape can be inspected and rewritten before any
            // typed decoding happens.
            val element: JsonElement = response.call.body()

            // The raw payload is printed only at the ALL log level.
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(element.toString())
            }

            // Flatten the Strapi response so that it matches the shape of List<Hit>
            val descriptor = serializer<List<Hit>>().descriptor
            // An object is rebuilt key by key from the descriptor, and an array is mapped item by
            // item. Any other element, such as a primitive or JsonNull, is rejected with code -1.
            val flattened: JsonElement = when (element) {
                is JsonObject -> {
                    val map = LinkedHashMap<String, JsonElement>()
                    descriptor.elementNames.forEachIndexed { index, name ->
                        val elementDescriptor = descriptor.getElementDescriptor(index)
                        val keys = mutableListOf<String>()
                        // Candidate source keys come from SerialName values and from JsonNames
                        // sorted by dot-segment count, so "a.b" (two segments) is placed before
                        // "a.b.c" (three).
                        descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                if (annotation is SerialName) {
                                    keys.add(annotation.value)
                                } else if (annotation is JsonNames) {
                                    // Shallower paths first
                                    keys.addAll(annotation.names.sortedWith(Comparator { first, second ->
                                        compareValues(first.split(".").size, second.split(".").size)
                                    }))
                                }
                            }
                        // Without annotations, the descriptor's own element name is used as the
                        // lookup key.
                        if (keys.isEmpty()) {
                            keys.add(name)
                        }
                        // Each name starts as JsonNull, so the output object has an entry for it
                        // even when no key matches.
                        map[name] = JsonNull
                        // Every key is tried in order and each successful parse overwrites the
                        // previous one. The last matching key, usually the deepest path, therefore
                        // wins.
                        for (key in keys) {
                            val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                            // A parse returning dummyObject or null leaves the earlier value in
                            // place.
                            if (parsed != dummyObject && parsed != null) {
                                map[name] = parsed
                            }
                        }
                    }
                    JsonObject(map)
                }
                is JsonArray -> JsonArray(element.mapIndexed { index, item ->
                    JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                })
                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $element",
                    -1
                )
            }

            try {
                jsonWithIgnoredUnknownKeys.decodeFromString<List<Hit>>(flattened.toString())
            } catch (e: Throwable) {
                // When logging is NONE, a serialization failure is replaced by a generic
                // user-facing message with code -102. Every other throwable goes through
                // mapThrowable.
                if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
                }
                throw ErrorMapper.mapThrowable(e)
            }
        }
    }
}
