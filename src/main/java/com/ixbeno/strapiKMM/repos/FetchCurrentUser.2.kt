package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.AppException
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * Requests /users/me and reshapes the response so each property of T reads its value from a dotted
 * path before decoding.
 */
class FetchCurrentUser(
    val strapiService: StrapiService,
    val userQueryBuilder: StrapiQueryBuilder.() -> Unit
) {
    @Throws(AppException::class)
    suspend inline fun <reified T : Any> fetch(): T {
        // get `me` from the server
        val strapiRequestBuilder = StrapiRequestBuilder().apply {
            endpoint("/users/me")
            strapiQueryBuilder(userQueryBuilder)
        }
        val httpResponse: HttpResponse = strapiService.httpClient.get(
            strapiService.buildRequest(
                strapiRequestBuilder,
                HttpMethod.Get.value,
            )
        )
        val responseJsonElement: JsonElement =
            httpResponse.body()

        return with(JsonFlatter) {
            // The raw response is printed only at the ALL log level.
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(responseJsonElement.toString())
            }

            val descriptor = serializer<T>().descriptor
            val elementNames = descriptor.elementNames.toList()
            val flattenedJson = when (responseJsonElement) {
                is JsonObject -> {
                    mutableMapOf<String, JsonElement>().also { map ->
                        elementNames.forEachIndexed { index, elementName ->
                            val elementDescriptor = descriptor.getElementDescriptor(index)

                            val validNames: MutableList<String> = mutableListOf()

                            val elementAnnotations = descriptor.getElementAnnotations(index)
                            elementAnnotations
                                .filter { it is JsonNames || it is SerialName }
                                .forEach { annotation ->
                                    when (annotation) {
                                        is SerialName -> {
                                            validNames.add(annotation.value)
                                        }

                                        is JsonNames -> {
                                            // Shallowest paths first, so in the loop below a
                                            // deeper match overwrites a shallower one, e.g.
                                            // "user.name" wins over "name".
                                            annotation.names.sortedWith(SegmentCountComparator())
                                                .let { jsonNames ->
                                                    validNames.addAll(jsonNames)
                                                }
                                        }
                                    }
                                }

                            // Without a SerialName or JsonNames, the property's own name is the
                            // only path tried.
                            if (validNames.isEmpty()) validNames.add(elementName)

                            // Every property key is always present and stays null unless some path
                            // matches.
                            map[elementName] = JsonNull

                            for (validName in validNames) {
                                //later matches overwrite earlier ones, so the path with the most segments wins
                                val parsed = validName.parse(responseJsonElement, elementDescriptor)
                                // Both dummyObject and null mean no match, so an earlier match is
                                // kept.
                                if (parsed != dummyObject && parsed != null) {
                                    map[elementName] = parsed
                                }
                            }
                        }

                    }

                        .let { JsonObject(it) }
                }

                is JsonArray -> {
                    // Each array element is parsed with the descriptor of the property at the same
                    // index.
                    responseJsonElement
                        .mapIndexed { index, element -> element.parse(descriptor.getElementDescriptor(index)) }
                        .let { JsonArray(it) }
                }

                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $responseJsonElement",
                    -1,
                )
            }


            try {
                jsonWithIgnoredUnknownKeys
                    .decodeFromString<T>(flattenedJson.toString())

            } catch (e: Throwable) {
                // hide serialization details unless logging is enabled
                throw when {
                    // Only a serialization failure with logging off becomes the generic -102
                    // message. Everything else goes through mapThrowable.
                    e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE ->
                        ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)

                    else -> ErrorMapper.mapThrowable(e)
                }
            }
        }
    }
}
