/*
 * Fetches the newest "Today's Word" entry from a Strapi-style content endpoint and returns it as a
 * single TodayWord, or null. The request is built through StrapiService and run inside
 * executeRequestWithNetworkHandling. The raw JSON is then reshaped against the List<TodayWord>
 * serializer descriptor and decoded with a lenient Json instance. Decode failures are turned into
 * app exceptions through ErrorMapper.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.models.todayword.TodayWord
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
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * Repository for loading the current "Today's Word" entry.
 */
class TodayWordRepository(private val strapiService: StrapiService, private val appEnvironment: AppEnvironment) {

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun getTodayWord(): TodayWord? {
        // Everything inside this block, from building the request to decoding, runs within
        // executeRequestWithNetworkHandling, which produces the List<TodayWord> used below.
        val result = executeRequestWithNetworkHandling<List<TodayWord>> {
            val builder = StrapiRequestBuilder()
            builder.endpointFullUrl("https://content-api.example/TodaysWord/list/1/1")
            builder.query("org", appEnvironment.org)
            // Sorts by startDate with asc set to false, so the first result is the one that
            // firstOrNull returns.
            builder.query("sort", "startDate")
            builder.query("asc", "false")
            val request = strapiService.buildRequest(builder, HttpMethod.Get.value)
            val httpClient = strapiService.httpClient
            request.method = HttpMethod.Get
            val element = HttpStatement(request, httpClient).execute().body<JsonElement>()

            // Prints the raw response body only when network logging is set to ALL.
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(element.toString())
            }

            // Flatten the Strapi response so it matches the shape of the target serializer
            val descriptor = serializer<List<TodayWord>>().descriptor
            val flattened: JsonElement = when (element) {
                is JsonObject -> {
                    val map = LinkedHashMap<String, JsonElement>()
                    descriptor.elementNames.forEachIndexed { index, name ->
                        val elementDescriptor = descriptor.getElementDescriptor(index)
                        val keys = mutableListOf<String>()
                        // Each element's lookup keys come from its SerialName value and its
                        // JsonNames. JsonNames entries are ordered by how many dot-separated
                        // segments they have, so "word" comes before "attributes.word".
                        descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                when (annotation) {
                                    is SerialName -> keys.add(annotation.value)
                                    is JsonNames -> keys.addAll(annotation.names.sortedBy { it.split(".").size })
                                }
                            }
                        // If an element has neither annotation, it is looked up by its own
                        // descriptor name.
                        if (keys.isEmpty()) {
                            keys.add(name)
                        }
                        // Starts each element as JsonNull, so an element that no key resolves
                        // still appears in the flattened object.
                        map[name] = JsonNull
                        // Later keys overwrite earlier ones. For example, if both "word" and
                        // "attributes.word" resolve, the deeper "attributes.word" value is kept.
                        for (key in keys) {
                            val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                            // A dummyObject or null result is skipped, so a key that does not
                            // resolve keeps the value from the previous key.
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
                jsonWithIgnoredUnknownKeys.decodeFromString<List<TodayWord>>(flattened.toString())
            } catch (e: Throwable) {
                // A SerializationException becomes a generic -102 message only when logging is
                // NONE. With any other log level, it goes through mapThrowable like every other
                // error.
                if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
                }
                throw ErrorMapper.mapThrowable(e)
            }
        }
        // An empty list yields null rather than an exception.
        return result.firstOrNull()
    }

}
