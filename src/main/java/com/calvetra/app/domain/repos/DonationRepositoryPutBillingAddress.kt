/*
 * Sends a billing address as a JSON PUT to /Cart/BillingAddress through the StrapiService client
 * and turns the reply into a DonationCartModel. The reply is rebuilt so each model property is
 * read from its serial name or JsonNames aliases via JsonFlatter, then decoded with a lenient Json
 * instance. The decoded model's "data" object is written to the service cache, keyed by endpoint
 * path, model version, model name and id.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.dontation.billingAddress.BillingAddressRequest
import com.calvetra.app.domain.models.dontation.cart.DonationCartModel
import com.ixbeno.strapikmm.annotations.modelVersion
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
import io.ktor.http.encodedPath
import io.ktor.util.toMap

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

public suspend fun putBillingAddressResponse(service: StrapiService, body: BillingAddressRequest):
        HttpResponse<DonationCartModel> {
    val strapiRequest = StrapiRequestBuilder().apply {
        endpoint("/Cart/BillingAddress")

        if (contents.any { it is RequestContent.Body }) {
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        }
        header(HttpHeaders.ContentType, "application/json")
        // The body is stored both as the object and as its JSON text, encoded with the request
        // model's own serializer.
        contents.add(RequestContent.Body(body, Json.encodeToString(BillingAddressRequest.serializer(), body)))
    }
    val rawApiRequest = service.buildRequest(strapiRequest, HttpMethod.Put.value)
    val httpClient = service.httpClient
    rawApiRequest.method = HttpMethod.Put
    val filteredResponse = HttpStatement(rawApiRequest, httpClient).execute()
    // The reply is read as a generic JsonElement so it can be reshaped before it is bound to the
    // model.
    val responseJson = filteredResponse.body<JsonElement>()

    if (DonationCartModel::class.simpleName == Unit::class.simpleName) {
        return HttpResponse(Unit as DonationCartModel, filteredResponse.headers.toMap())
    }

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(responseJson.toString())
    }

    // Flatten the response so that each model field is looked up by its serial name or JSON aliases
    val descriptor = serializer<DonationCartModel>().descriptor
    // Objects are rebuilt property by property, and arrays item by item, each item paired with the
    // descriptor element at its own index. Any other JSON, such as a bare primitive, is rejected.
    val flattenedResponse: JsonElement = when (responseJson) {
        is JsonObject -> {
            val fields = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                // Candidate keys come from SerialName and JsonNames in their declared order; with
                // neither, the property name is the only key.
                val keys = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            keys.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            // Aliases are ordered by dot-segment count, fewest first, so deeper
                            // paths are tried later.
                            keys.addAll(annotation.names.sortedWith(VersionComparator<String>()))
                        }
                    }
                if (keys.isEmpty()) {
                    keys.add(name)
                }
                // Each property starts as JsonNull, so it is always present in the rebuilt object
                // even when no key matches.
                fields[name] = JsonNull
                // Later matches overwrite earlier ones, so the last key that resolves wins: with
                // aliases "cart" and "data.cart" both found, the value from "data.cart" is kept.
                for (key in keys) {
                    val value = JsonFlatter.parse(key, responseJson, elementDescriptor)
                    // A dummyObject or null from JsonFlatter counts as no match for that key.
                    if (value != dummyObject && value != null) {
                        fields[name] = value
                    }
                }
            }
            JsonObject(fields)
        }
        is JsonArray -> JsonArray(responseJson.mapIndexed { index, item ->
            JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
        })
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $responseJson", -1
        )
    }

    val decodedData = try {
        jsonWithIgnoredUnknownKeys.decodeFromString(DonationCartModel.serializer(), flattenedResponse.toString())
    } catch (e: Throwable) {
        // Only a SerializationException with logging off becomes the generic message with code
        // -102; every other failure goes through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }

    val requestEndpointPath = rawApiRequest.url.encodedPath
    // Without a request class name, the cache entry is named after the model class.
    val localCacheModelName = strapiRequest.requestClassName ?: DonationCartModel::class.simpleName.orEmpty()
    val responseObjectInString: Map<String, JsonElement> =
        Json.encodeToJsonElement(DonationCartModel.serializer(), decodedData).jsonObject["data"]?.jsonObject ?: emptyMap()
    val responseObjectJsonString = Json.encodeToString(MapSerializer(String.serializer(), JsonElement.serializer()), responseObjectInString)
    val responseModelVersionHeader = DonationCartModel.serializer().modelVersion
    // The cache key is the text of the "id" primitive inside "data", or empty when absent.
    val primaryKey = responseObjectInString["id"]?.jsonPrimitive?.content ?: ""

    service.updateCachedItem(
        requestEndpointPath,
        responseModelVersionHeader,
        localCacheModelName,
        responseObjectJsonString,
        primaryKey
    )
    return HttpResponse(decodedData, filteredResponse.headers.toMap())
}
