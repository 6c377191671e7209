/*
 * Sends an AddDonationRequest as a JSON POST to the cart donation endpoint and turns the reply
 * into a DonationCartModel. The request object and its serialized string go into a
 * StrapiRequestBuilder, which the service's buildRequest and httpClient then execute. The reply is
 * first read as a plain JsonElement. It is then reshaped field by field, following the model's
 * serial descriptor, through JsonFlatter, and finally decoded with a Json instance that skips
 * unknown keys. The decoded model comes back inside HttpResponse together with the response
 * headers as a map.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.dontation.cart.DonationCartModel
import com.calvetra.app.domain.models.dontation.request.AddDonationRequest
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

import kotlin.reflect.typeOf

suspend fun StrapiService.addDonationToCartHttp(
    request: AddDonationRequest,
): HttpResponse<DonationCartModel> {
    // The builder holds the endpoint, a JSON content type header and a single Body content that
    // carries both the request object and its encoded string.
    val builder = StrapiRequestBuilder().apply {
        endpoint("/Cart/Donation")

        if (contents.any { it is RequestContent.Body })
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)

        header(HttpHeaders.ContentType, "application/json")

        val serialized = Json.encodeToString(request)
        contents.add(
            RequestContent.Body(
                request,
                serialized,
            ),
        )
    }

    val client = httpClient
    // buildRequest gets the method as a string, and the method is also set on the resulting
    // builder before the statement runs.
    val requestBuilder = buildRequest(builder, HttpMethod.Post.value)
    requestBuilder.method = HttpMethod.Post
    val response = HttpStatement(requestBuilder, client).execute()

    if (DonationCartModel::class.simpleName == Unit::class.simpleName) {
        return HttpResponse(
            Unit as DonationCartModel,
            response.headers.toMap(),
        )
    }

    // The body is read untyped so its shape can be changed before typed decoding.
    val json: JsonElement = response.body()

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) Logger("").log(json.toString())
    val descriptor = serializer(typeOf<DonationCartModel>()).descriptor
    // Element names come in declaration order, and their index is what gets the matching element
    // descriptor and annotations below.
    val keys = descriptor.elementNames

    val flattenedJson: JsonElement = when (json) {
        is JsonObject -> {
            // LinkedHashMap keeps the output keys in descriptor order, keyed by the model's field
            // names and not by the JSON names.
            val flatMap = LinkedHashMap<String, JsonElement>()
            keys.forEachIndexed { index, key ->
                // Element descriptor
                val elementDescriptor = descriptor.getElementDescriptor(index)

                // Field may have more than one possible JSON key name
                val possibleKeys = mutableListOf<String>()

                // Check for Serial Name or JSON name annotation
                val annotations = descriptor.getElementAnnotations(index)
                // JsonNames candidates are sorted by their number of dot-separated segments, so
                // "a" is tried before "a.b". Because each later match overwrites an earlier one,
                // the last candidate that resolves decides the value.
                annotations.filter { it is JsonNames || it is SerialName }.forEach {
                    when (it) {
                        is SerialName -> possibleKeys.add(it.value)
                        is JsonNames -> possibleKeys.addAll(it.names.sortedBy { it.split(".").size })
                        else -> {}
                    }
                }

                // Without annotations the descriptor's own element name is the only lookup key.
                if (possibleKeys.isEmpty())
                    possibleKeys.add(key)

                // Initialize flat key to null
                flatMap[key] = JsonNull

                // Loop through all possible keys and flatten each
                possibleKeys.forEach { possibleKey ->
                    val flatElement = JsonFlatter.parse(possibleKey, json, elementDescriptor)

                    // A null or dummyObject result counts as not found, so a field with no
                    // resolving candidate stays JsonNull.
                    if (flatElement != dummyObject && flatElement != null) {
                        flatMap[key] = flatElement
                    }
                }
            }
            // JSON keys that match no descriptor element are dropped here.
            JsonObject(flatMap)
        }

        is JsonArray -> JsonArray(
            json.mapIndexed { index, item ->
                JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
            },
        )

        else -> throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $json", -1)
    }

    // Decode actual data
    val data: DonationCartModel = try {
        // The flattened tree is turned back into text and decoded as the typed model.
        jsonWithIgnoredUnknownKeys.decodeFromString<DonationCartModel>(flattenedJson.toString())
    } catch (e: Throwable) {
        // When logging is off, a serialization failure becomes a generic message with code -102,
        // and every other throwable goes through ErrorMapper.mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE)
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        throw ErrorMapper.mapThrowable(e)
    }

    return HttpResponse(
        data,
        response.headers.toMap(),
    )
}
