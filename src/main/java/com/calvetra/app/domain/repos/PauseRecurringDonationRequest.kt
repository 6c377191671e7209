/*
 * Sends a recurring donation as a JSON POST body to the contact recurring-gift endpoint and
 * decodes the reply back into a RecurringDonation. The request is put together with
 * StrapiRequestBuilder, turned into a Ktor request by the service and run on the service's own
 * client. The raw JSON reply is then reshaped by mapJsonElementsToList, so each descriptor field
 * is filled from its own key paths, and decoded with unknown keys ignored. NetworkLogConfiguration
 * decides both whether the raw reply is logged and whether parse failures reach the caller as a
 * generic message.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.dontation.recurringDonations.RecurringDonation
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.RequestContent
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap

import kotlin.reflect.typeOf

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

suspend fun pauseRecurringDonationRequest(
    service: StrapiService,
    body: RecurringDonation
): HttpResponse<RecurringDonation> {
    val request = StrapiRequestBuilder()
        .apply { endpoint("/Contact/RecurringGift") }
        .apply {
            // The check runs before this function adds its own body, so it throws only if the
            // builder already holds a Body entry.
            if (contents.any { it is RequestContent.Body }) {
                throw ErrorMapper.mapToAppException(
                    "You can pass only one body data inside the request",
                    -1
                )
            }
            header(HttpHeaders.ContentType, "application/json")

            // The Body entry carries both the object and its JSON string, encoded with the type's
            // generated serializer.
            contents.add(
                RequestContent.Body(
                    body,
                    Json.encodeToString(RecurringDonation.serializer(), body)
                )
            )
        }

    val httpClient = service.httpClient
    val httpRequest = service.buildRequest(request, HttpMethod.Post.value)
    httpRequest.method = HttpMethod.Post
    val response = HttpStatement(httpRequest, httpClient).execute()

    if (RecurringDonation::class.simpleName == Unit::class.simpleName) {
        return HttpResponse(Unit as RecurringDonation, response.headers.toMap())
    }

    // The reply is read as an untyped JsonElement so its keys can be regrouped before typed
    // decoding.
    val json = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(json.toString())
    }

    // The descriptor lists RecurringDonation's fields, and it drives which keys are looked up in
    // the reply.
    val descriptor = serializer(typeOf<RecurringDonation>()).descriptor
    val flattened = mapJsonElementsToList(json, descriptor)

    // A SerializationException while logging is NONE becomes the generic message with code -102.
    // Every other throwable, including a SerializationException while logging is on, goes through
    // mapThrowable.
    val result = try {
        jsonWithIgnoredUnknownKeys.decodeFromString(RecurringDonation.serializer(), flattened.toString())
    } catch (e: Throwable) {
        // Hide parser details from users unless network logging is enabled
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }
    return HttpResponse(result, response.headers.toMap())
}

// Flattens the response so that each field of the descriptor is looked up by its serial name or JSON names
fun mapJsonElementsToList(
    json: JsonElement,
    descriptor: SerialDescriptor
): JsonElement {
    // Element names are in declaration order, so each index here matches getElementDescriptor and
    // getElementAnnotations.
    val elementNames = descriptor.elementNames
    return when (json) {
        is JsonObject -> {
            val elements =
                LinkedHashMap<String, JsonElement>()
            elementNames.forEachIndexed { index, name ->
                val elementDescriptor =
                    descriptor.getElementDescriptor(index)
                var keys = mutableListOf<String>()
                val annotations =
                    descriptor.getElementAnnotations(index)
                val jsonNames =
                    annotations.filter { it is JsonNames || it is SerialName }
                // A SerialName value is added first. JsonNames entries follow, sorted by
                // dot-segment count, so ["a.b.c", "a"] becomes ["a", "a.b.c"].
                jsonNames.forEach {
                    when (it) {
                        is SerialName -> {
                            keys.add(it.value)
                        }

                        is JsonNames -> {
                            keys.addAll(it.names.sortedWith(PauseRecurringDonationComparator()))
                        }
                    }
                }
                // A field with neither annotation is looked up by its own property name.
                if (keys.isEmpty()) {
                    keys.add(name)
                }
                // JsonNull is the default, so a field with no matching key still appears in the
                // result, as explicit null.
                elements[name] = JsonNull
                // Every key is tried in order and a later match overwrites an earlier one. With
                // keys "amount" and "data.amount" both present, the value from "data.amount" is
                // kept.
                keys.forEach { key ->
                    val parsedJson =
                        JsonFlatter.parse(
                            key,
                            json,
                            elementDescriptor
                        )
                    // dummyObject or null from the parser means the key was not found, so the
                    // earlier value stays.
                    if (parsedJson != dummyObject && parsedJson != null) {
                        elements[name] =
                            parsedJson
                    }
                }
            }
            JsonObject(elements)
        }

        is JsonArray -> {
            // Each array item is parsed with the element descriptor at its own position.
            val mapped = json.mapIndexed { index, it ->
                JsonFlatter.parse(
                    it,
                    descriptor.getElementDescriptor(index)
                )
            }
            JsonArray(mapped)
        }

        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $json",
            -1
        )
    }
}
