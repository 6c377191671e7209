/*
 * Sends a PUT to the digital wallet cart endpoint with a JSON-encoded DigitalWalletRequest body,
 * then turns the reply into a DonationCartModel. The raw JSON is first reshaped to fit the model's
 * descriptor, with each field pulled through JsonFlatter by its serial or alternative names, and
 * is then decoded with unknown keys ignored. Only after decoding succeeds is the model's "data"
 * object passed to updateCachedItem under the request path.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.dontation.cart.DonationCartModel
import com.calvetra.app.domain.models.dontation.request.DigitalWalletRequest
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
import io.ktor.client.request.put
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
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
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

suspend inline fun StrapiService.setCartToDigitalWalletHttpResponse(): HttpResponse<DonationCartModel> {
    val requestBuilder = StrapiRequestBuilder().apply {
        endpoint("/Cart/DigitalWallet")
    }
    val requestData = DigitalWalletRequest()
    requestBuilder.apply {
        // A request may hold only one Body content, so finding one already present fails with code
        // -1 before the header and body are added.
        if (requestBuilder.contents.find { it is RequestContent.Body } != null)
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        requestBuilder.header(HttpHeaders.ContentType, "application/json")
        contents.add(RequestContent.Body(requestData, Json.encodeToString(requestData)))
    }

    val apiRequest = buildRequest(requestBuilder, HttpMethod.Put.value)
    val httpResponse = httpClient.put(apiRequest)

    val responseBody = httpResponse.body<JsonElement>()

    // When the model type's simple name matches Unit, the body is not parsed and only the headers
    // are returned.
    if (DonationCartModel::class.simpleName == Unit::class.simpleName)
        return HttpResponse(Unit as DonationCartModel, httpResponse.headers.toMap())

    val jsonFlatter = JsonFlatter
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL)
        Logger(tag = "").log(responseBody.toString())

    val typeInfo = serializer<DonationCartModel>().descriptor
    val converted = when (responseBody) {
        is JsonObject -> {
            var index = 0
            // Builds one output key for each property of the model; index follows the property
            // position so that descriptors and annotations line up with the name being handled.
            JsonObject(typeInfo.elementNames.associateWith {
                val elementDescriptor = typeInfo.getElementDescriptor(index)

                val names = mutableListOf<String>()
                val elementAnnotations = typeInfo.getElementAnnotations(index++)
                    .filter { it is JsonNames || it is SerialName }
                elementAnnotations.forEach {
                    when (it) {
                        is SerialName -> names.add(it.value)
                        is JsonNames -> names.addAll(it.names.sortedWith(DotCountComparator()))
                    }
                }
                // Without SerialName or JsonNames, the property name itself is the lookup path.
                if (names.isEmpty())
                    names.add(it)

                var jsonElement: JsonElement = JsonNull
                // Every candidate is tried, and a later match overwrites an earlier one, so among
                // the sorted alternatives the most deeply dotted path that resolves wins; if none
                // resolves, the key maps to JsonNull.
                for (name in names) {
                    val attributeValue = jsonFlatter.parse(name, responseBody, elementDescriptor)
                    if (attributeValue != dummyObject && attributeValue != null) {
                        jsonElement = attributeValue
                    }
                }
                jsonElement
            })
        }
        is JsonArray -> {
            var index = 0
            // The i-th array item is parsed with the descriptor of the model's i-th property.
            JsonArray(responseBody.map {
                val elementDescriptor = typeInfo.getElementDescriptor(index++)
                jsonFlatter.parse(it, elementDescriptor)
            })
        }
        else -> {
            throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $responseBody", -1)
        }
    }

    val data = try {
        jsonWithIgnoredUnknownKeys.decodeFromString<DonationCartModel>(converted.toString())
    } catch (e: Throwable) {
        // When logging is set to NONE, serialization failures are replaced by a generic message
        // with code -102; every other failure goes through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    } as DonationCartModel
    val url = apiRequest.url
    val path = url.encodedPath
    // The cache label uses the builder's requestClassName, then the model's simple name, then an
    // empty string.
    val parentClassSimpleName =
        requestBuilder.requestClassName ?: DonationCartModel::class.simpleName ?: ""
    // Only the re-encoded "data" object is cached, along with its "id" content; a missing "data"
    // stores an empty object, and a missing id passes an empty string.
    val newData = Json.encodeToJsonElement(DonationCartModel.serializer(), data).jsonObject["data"]?.jsonObject ?: emptyMap()
    updateCachedItem(
        path,
        DonationCartModel.serializer().modelVersion,
        parentClassSimpleName,
        Json.encodeToString(newData),
        newData["id"]?.jsonPrimitive?.content ?: ""
    )

    return HttpResponse(data, httpResponse.headers.toMap())
}
