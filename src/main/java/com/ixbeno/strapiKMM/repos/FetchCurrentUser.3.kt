package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpMethod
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

internal suspend inline fun <reified T> StrapiService.fetchCurrentUser(
    noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit
): T {
    val requestBuilder = StrapiRequestBuilder().apply {
        endpoint("/users/me")
        strapiQueryBuilder(userQueryBuilder)
    }
    return getObject(requestBuilder = requestBuilder)
}

internal suspend inline fun <reified T> StrapiService.getObject(requestBuilder: StrapiRequestBuilder): T {
    val request = buildRequest(requestBuilder, HttpMethod.Get.value)
    val input: JsonElement = httpClient.get(request).body<JsonElement>()
    // The raw response body is logged only at NetworkLogLevel.ALL.
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(input.toString())
    }
    val strapiStructureRoot = serializer<T>().descriptor

    // Reshape the response into the structure described by T, trying each @SerialName / @JsonNames path
    val resultMap: JsonElement = when (input) {
        is JsonObject -> {
            JsonObject(
                buildMap {
                    strapiStructureRoot.elementNames.forEachIndexed { index, fieldName ->
                        val fieldDescriptor = strapiStructureRoot.getElementDescriptor(index)
                        val jsonPath = mutableListOf<String>()
                        jsonPath += strapiStructureRoot.getElementAnnotations(index)
                            .let { annotations ->
                                annotations.fold(
                                    mutableListOf<String>()
                                ) { paths, annotation ->
                                    when (annotation) {
                                        // Paths with fewer segments come first, eg. foo.attributes before foo.bar.attributes
                                        is JsonNames -> paths.addAll(
                                            annotation.names.toList().sortedWith(
                                                compareBy<String> { it.split(".").size }
                                            )
                                        )

                                        is SerialName -> paths.add(annotation.value)
                                        else -> Unit
                                    }
                                    paths
                                }
                            }

                        // Without @SerialName or @JsonNames, the property name itself is the only
                        // path tried.
                        if (jsonPath.isEmpty()) {
                            jsonPath += fieldName
                        }

                        // Starts every field as JsonNull, so the decoded object always has each
                        // key even when no path matches.
                        put(fieldName, JsonNull)

                        // Every path is tried in order and each usable match overwrites the
                        // previous one, so the last matching path wins; with the sort above, the
                        // path with more segments beats a shorter one.
                        for (path in jsonPath) {
                            val parsedValue = JsonFlatter.parse(path, input, fieldDescriptor)

                            // dummyObject and null count as no match, so they never erase a value
                            // found by an earlier path.
                            if (parsedValue != dummyObject && parsedValue != null) {
                                put(fieldName, parsedValue)
                            }
                        }
                    }
                }
            )
        }

        is JsonArray -> {
            // Each array item is reshaped with the descriptor at its own index; for a list type T
            // every index gives the same element descriptor.
            val resultArr =
                input.mapIndexed { index, item ->
                    JsonFlatter.parse(
                        element = item,
                        descriptor = strapiStructureRoot.getElementDescriptor(index)
                    )
                }
            JsonArray(resultArr)
        }

        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $input",
            -1
        )
    }

    return try {
        // The reshaped tree is encoded to text and decoded again as T, with unknown keys ignored.
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(resultMap.toString())
    } catch (e: Throwable) {
        // Serialization failures carry parser detail; with logging at NONE they become a fixed
        // user-facing message with code -102 instead.
        if (e is SerializationException) {
            when (NetworkLogConfiguration.logLevel) {
                NetworkLogLevel.NONE -> throw ErrorMapper.mapToAppException(
                    "Oops, something went wrong. Please try again later.",
                    -102
                )

                else -> throw ErrorMapper.mapThrowable(e)
            }
        } else {
            throw ErrorMapper.mapThrowable(e)
        }
    }
}
