/*
 * Requests the current user, rebuilds the response JSON so that each property of T gets a value
 * looked up from its candidate keys, then decodes the result into T. The descriptor of the reified
 * T decides which keys are read. An object response becomes a new object keyed by T's element
 * names. For an array response, each element is parsed with the descriptor at the same index.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.utils.io.InternalAPI

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Fetches the current user from `/users/me`, flattens the response JSON
 * against the descriptor of [T] and decodes it.
 */
class CurrentUserFetcher(
    @PublishedApi internal val service: StrapiService,
    @PublishedApi internal val userQueryBuilder: StrapiQueryBuilder.() -> Unit,
) {

    @OptIn(ExperimentalSerializationApi::class, InternalAPI::class)
    suspend inline fun <reified T> fetchCurrentUser(): T {
        // The stored query builder lambda is applied to every request built here.
        val request = service.buildRequest(StrapiRequestBuilder().apply {
            endpoint("/users/me")
            strapiQueryBuilder(userQueryBuilder)
        }, HttpMethod.Get.value).apply {
            method = HttpMethod.Get
        }
        val statement = HttpStatement(request, service.httpClient).execute()
        val json = statement.call.body<JsonElement>()

        // The raw response is logged only at the ALL level, before it is rebuilt.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            val logger = Logger("")
            logger.log(json.toString())
        }

        // T must have a serializer, and the element names of its descriptor become the keys of the
        // rebuilt object.
        val descriptor = serializer<T>().descriptor
        val processedJson: JsonElement = when (json) {
            is JsonObject -> {
                val result = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    // Keys to look up in the response: @SerialName / @JsonNames values, else the property name
                    val candidates = mutableListOf<String>()
                    // The SerialName value and all JsonNames names are collected, with JsonNames
                    // names ordered from fewest dot segments to most.
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                candidates.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                candidates.addAll(annotation.names.sortedWith(SegmentCountComparator()))
                            }
                        }
                    if (candidates.isEmpty()) {
                        candidates.add(name)
                    }
                    // Each property starts as JsonNull, so the rebuilt object holds every element
                    // of T even when no candidate matches.
                    result[name] = JsonNull
                    // Later candidates overwrite earlier matches, so the last candidate that
                    // yields a value wins. For example, JsonNames("data.id", "id") is sorted to
                    // ["id", "data.id"], so when both parse, the "data.id" result is kept.
                    for (candidate in candidates) {
                        val parsed = JsonFlatter.parse(candidate, json, elementDescriptor)
                        // A result equal to dummyObject, or null, leaves the previous value in
                        // place.
                        if (parsed != dummyObject && parsed != null) {
                            result[name] = parsed
                        }
                    }
                }
                JsonObject(result)
            }
            is JsonArray -> JsonArray(json.mapIndexed { index, element ->
                JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
            })
            else -> throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $json",
                -1
            )
        }

        return try {
            jsonWithIgnoredUnknownKeys.decodeFromString<T>(processedJson.toString())
        } catch (t: Throwable) {
            // At the NONE level, a serialization error surfaces only as a generic message with
            // code -102. Every other throwable, and any error at another level, goes through
            // mapThrowable.
            if (t is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(t)
        }

    }
}
