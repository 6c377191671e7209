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
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.toMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.serializer

class DonationRepository constructor(private val strapiService: StrapiService) {

    suspend fun updateRecurringDonation(updated: RecurringDonation): HttpResponse<RecurringDonation> {
        val builder = StrapiRequestBuilder()
        builder.endpoint("/Contact/RecurringGift")
        // A request may carry at most one Body entry; a second one is rejected with code -1.
        if (builder.contents.any { it is RequestContent.Body }) {
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        }
        builder.header(HttpHeaders.ContentType, "application/json")
        val body = Json.encodeToString(RecurringDonation.serializer(), updated)
        // The Body entry keeps both the object and its encoded JSON string.
        builder.contents.add(RequestContent.Body(updated, body))

        val httpClient = strapiService.httpClient
        val request = strapiService.buildRequest(builder, HttpMethod.Post.value)
        request.method = HttpMethod.Post
        val response = HttpStatement(request, httpClient).execute()

        // A Unit result carries no body, only the headers
        if (RecurringDonation::class.simpleName == Unit::class.simpleName) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            return HttpResponse(Unit as RecurringDonation, response.headers.toMap())
        }

        val element = response.body<JsonElement>()
        // The raw response is logged only at level ALL.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(element.toString())
        }

        // Flatten the Strapi response so that it matches the shape of the target descriptor
        val descriptor = serializer<RecurringDonation>().descriptor
        val flattened: JsonElement = when (element) {
            is JsonObject -> {
                val map = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            when (annotation) {
                                is SerialName -> keys.add(annotation.value)
                                is JsonNames -> keys.addAll(annotation.names.sortedByDescending { it.length })
                            }
                        }
                    // With no SerialName or JsonNames, the property name is the only lookup key.
                    if (keys.isEmpty()) {
                        keys.add(name)
                    }
                    // A property whose keys all fail to resolve is sent to the decoder as explicit
                    // null, not left out.
                    map[name] = JsonNull
                    // The last key that resolves to a value wins
                    keys.forEach { key ->
                        val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                        // Both dummyObject and null mean the key did not resolve, so the earlier
                        // value stays.
                        if (parsed != dummyObject && parsed != null) {
                            map[name] = parsed
                        }
                    }
                }
                // Only descriptor properties are kept, in descriptor order; other response fields
                // are dropped.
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

        val result = try {
            jsonWithIgnoredUnknownKeys.decodeFromString(RecurringDonation.serializer(), flattened.toString())
        } catch (e: Throwable) {
            // With logging at NONE, a decode failure becomes a generic message with code -102;
            // otherwise mapThrowable keeps the original detail.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }
        return HttpResponse(result, response.headers.toMap())
    }

}
