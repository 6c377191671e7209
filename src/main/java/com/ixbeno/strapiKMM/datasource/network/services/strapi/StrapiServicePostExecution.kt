/*
 * Sends a POST request built from a caller-supplied configuration and decodes the JSON reply into
 * T. Unless T is Unit, the raw JSON is reshaped to match T's serial descriptor: each property of T
 * is filled by passing its candidate keys to JsonFlatter, and each array element is passed to
 * JsonFlatter with its element descriptor. The reshaped JSON is then decoded with
 * jsonWithIgnoredUnknownKeys. Failures are rethrown through ErrorMapper.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

internal suspend inline fun <reified T> StrapiService.postExecution(crossinline requestBuilder: (StrapiRequestBuilder) -> Unit): T {
    // The caller's configuration runs on a fresh builder before buildRequest reads it.
    val strapiRequestBuilder = StrapiRequestBuilder().also(requestBuilder)

    val response = HttpStatement(
        buildRequest(
            strapiRequestBuilder,
            httpMethodValue = HttpMethod.Post.value
        ).apply {
            // Setting the method on the returned request builder makes the executed statement a
            // POST whatever buildRequest left there.
            method = HttpMethod.Post
        },
        httpClient
    ).execute()

    return when (T::class.simpleName) {
        // T is matched by simple name only, and for Unit the response body is never read.
        Unit::class.simpleName -> Unit as T
        else -> {
            val json = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(json.toString())
            }
            // Flatten the response so that it matches the shape described by T's descriptor
            val descriptor = serializer<T>().descriptor
            val flattenJson: JsonElement = when (json) {
                is JsonObject -> {
                    val map = LinkedHashMap<String, JsonElement>()
                    // Each property of T gets an entry, keyed by its descriptor element name.
                    descriptor.elementNames.forEachIndexed { index, name ->
                        val elementDescriptor = descriptor.getElementDescriptor(index)
                        val names = mutableListOf<String>()
                        descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                when (annotation) {
                                    is SerialName -> names.add(annotation.value)
                                    is JsonNames -> names.addAll(annotation.names.sortedBy { it.length })
                                }
                            }
                        // Without SerialName or JsonNames annotations, the property name itself is
                        // the only key tried.
                        if (names.isEmpty()) {
                            names.add(name)
                        }
                        // Starting at JsonNull keeps every property of T in the map even when no
                        // key yields a value.
                        map[name] = JsonNull
                        // Later keys overwrite earlier ones, so among JsonNames (sorted by length)
                        // the longest that parses wins; for names "a" and "ab" both present, the
                        // value from "ab" is kept.
                        names.forEach { key ->
                            val parsed = JsonFlatter.parse(key, json, elementDescriptor)
                            // Results equal to dummyObject or null are skipped, keeping the
                            // previous value.
                            if (parsed != dummyObject && parsed != null) {
                                map[name] = parsed
                            }
                        }
                    }
                    JsonObject(map)
                }
                is JsonArray -> JsonArray(
                    json.mapIndexed { index, element ->
                        JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
                    }
                )
                else -> throw ErrorMapper.mapToAppException(
                    message = "Malformed JSON passed to parser, expected object or array but got $json",
                    code = -1
                )
            }
            try {
                jsonWithIgnoredUnknownKeys.decodeFromString(
                    deserializer = jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>(),
                    string = flattenJson.toString()
                )
            } catch (e: Throwable) {
                when {
                    // Only when logging is NONE does a SerializationException become a generic
                    // message with code -102; all other failures go through mapThrowable.
                    e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE -> throw ErrorMapper.mapToAppException(
                        message = "Oops, something went wrong. Please try again later.",
                        code = -102
                    )
                    else -> throw ErrorMapper.mapThrowable(e)
                }
            }
        }
    }
}
