/*
 * Sends the add-payment-method request as a PUT with a JSON body and reads the reply as a raw JSON
 * tree. It then reshapes that tree so each field of DonationCartModel is filled from its serial or
 * alternative names, and decodes the result. It re-encodes the decoded model and stores its "data"
 * object through updateCachedItem. The cache entry is keyed by the request path, the model
 * version, the request class name and the id, so the request builder, the built request and the
 * decoded model all have to be ready before the cache write.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.dontation.cart.DonationCartModel
import com.calvetra.app.domain.models.dontation.paymentMethod.AddPaymentMethodRequest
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
import kotlin.reflect.typeOf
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

public suspend inline fun StrapiService.addPaymentMethodPutHttpResponse(
    data: AddPaymentMethodRequest,
): HttpResponse<DonationCartModel> {
    val requestBuilder = StrapiRequestBuilder().apply {
        endpoint("/Cart/Payment")
        if (contents.any { it is RequestContent.Body }) {
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        }
        header(HttpHeaders.ContentType, "application/json")
        // The body is stored both as the object and as its JSON text, encoded with the default
        // Json instance.
        contents.add(RequestContent.Body(data, Json.encodeToString(AddPaymentMethodRequest.serializer(), data)))
    }
    // The method name is passed to buildRequest, and the method is also set on the request it
    // returns.
    val request = buildRequest(requestBuilder, HttpMethod.Put.value).apply {
        this.method = HttpMethod.Put
    }
    val httpResponse = HttpStatement(request, httpClient).execute()
    // The whole response body is read as a JsonElement, so any later reshaping works on the parsed
    // tree rather than on the text.
    val element = httpResponse.body<JsonElement>()
    if (DonationCartModel::class.simpleName == Unit::class.simpleName) {
        return HttpResponse(Unit as DonationCartModel, httpResponse.headers.toMap())
    }
    // The raw response is logged only when the log level is ALL.
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }

    // Flatten the response so that every model field is looked up by its serial or alternative names
    val descriptor = serializer(typeOf<DonationCartModel>()).descriptor
    val flattened: JsonElement = when (element) {
        is JsonObject -> {
            val map = LinkedHashMap<String, JsonElement>()
            // Each model field starts as JsonNull. Every candidate key that JsonFlatter resolves
            // to something other than null or dummyObject overwrites it, so the last matching key
            // in the list wins.
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val names = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            names.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            // The sort is stable and counts dot-separated segments, so ["x.y.z",
                            // "a", "b.c"] becomes ["a", "b.c", "x.y.z"]. Keys with more segments
                            // are tried later and win if they match.
                            names.addAll(annotation.names.sortedWith(compareBy<String> { it.split(".").size }))
                        }
                    }
                // The field's own name is used only when it has neither a SerialName nor a
                // JsonNames annotation.
                if (names.isEmpty()) {
                    names.add(name)
                }
                map[name] = JsonNull
                for (key in names) {
                    val value = JsonFlatter.parse(key, element, elementDescriptor)
                    if (value != dummyObject && value != null) {
                        map[name] = value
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

    val responseData: DonationCartModel = try {
        jsonWithIgnoredUnknownKeys.decodeFromString(DonationCartModel.serializer(), flattened.toString())
    } catch (e: Throwable) {
        // At log level NONE, a SerializationException becomes a generic message with code -102.
        // Any other throwable, or any failure at another log level, goes through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }

    val encodedPath = request.url.encodedPath
    val requestClassName = requestBuilder.requestClassName
        ?: DonationCartModel::class.simpleName.orEmpty()
    // The decoded model is encoded again and only its "data" object is cached. When "data" is
    // absent, the cached text is "{}" and the id is empty.
    val dataMap: Map<String, JsonElement> =
        Json.encodeToJsonElement(DonationCartModel.serializer(), responseData).jsonObject["data"]?.jsonObject
            ?: emptyMap()
    val encodedData = Json.encodeToString(MapSerializer(String.serializer(), JsonElement.serializer()), dataMap)
    val modelVersion = DonationCartModel.serializer().modelVersion
    // The id is the text content of the "id" primitive in "data". jsonPrimitive throws if "id"
    // holds an object or an array.
    val id = dataMap["id"]?.jsonPrimitive?.content ?: ""
    updateCachedItem(encodedPath, modelVersion, requestClassName, encodedData, id)
    return HttpResponse(responseData, httpResponse.headers.toMap())
}
