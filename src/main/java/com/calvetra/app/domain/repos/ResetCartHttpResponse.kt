/*
 * Sends a PUT to /Cart/Reset and rebuilds the JSON body so that each top-level property of
 * DonationCartModel is read from its source path, then decodes the result. For each property, the
 * source paths come from its SerialName and JsonNames annotations, or from the property name when
 * it has neither. JsonFlatter.parse resolves each path against the raw body. After decoding, the
 * model is re-encoded and its "data" object is written to the cache through updateCachedItem,
 * keyed by the request path, model version and class name. The decoded model is returned together
 * with the response headers as a map.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.dontation.cart.DonationCartModel
import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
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

@Suppress("ClassName", "DuplicatedCode", "UNCHECKED_CAST", "RedundantSuspendModifier", "unused",
    "FunctionName"
)
suspend fun StrapiService.resetCartHttpResponse(): HttpResponse<DonationCartModel> {
    val builder = StrapiRequestBuilder()
    builder.endpoint("/Cart/Reset")

    val requestBuilder = buildRequest(builder, HttpMethod.Put.value)
    requestBuilder.method = HttpMethod.Put

    // The request is executed once, and the whole body is read as a JsonElement before any
    // branching.
    val response = HttpStatement(requestBuilder, httpClient).execute()

    val body: JsonElement = response.call.body()

    return if (DonationCartModel::class.simpleName == Unit::class.simpleName) {
        HttpResponse(Unit as DonationCartModel, response.headers.toMap())
    } else {
        // The raw body is logged only at the ALL level, and it is logged before any remapping.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(body.toString())
        }

        val descriptor = serializer<DonationCartModel>().descriptor
        // These element names become the keys of the rebuilt object, so it has exactly one entry
        // per model property, whatever keys the server sent.
        val keys = descriptor.elementNames
        val jsonObject = if (body is JsonObject) {
            val actualReverseOpMap = mutableMapOf<String, JsonElement>()
            for ((i, k) in keys.withIndex()) {
                val childDescriptor = descriptor.getElementDescriptor(i)
                val localVariableSourceKeys = mutableListOf<String>()
                val elementAnnotations = descriptor.getElementAnnotations(i)

                val isAnnotationWithSourceNames = elementAnnotations.any { it is JsonNames }
                val isAnnotationWithSourcePath = elementAnnotations.any { it is SerialName }

                if (isAnnotationWithSourceNames || isAnnotationWithSourcePath) {
                    for (annotation in elementAnnotations) {
                        if (isAnnotationWithSourcePath && annotation is SerialName) {
                            localVariableSourceKeys.add(annotation.value)
                        } else if (isAnnotationWithSourceNames && annotation is JsonNames) {
                            // Shallower paths (fewer dot-separated segments) come first
                            val sortedList = annotation.names.sortedWith { first, second ->
                                compareValues(first.split(".").size, second.split(".").size)
                            }
                            localVariableSourceKeys.addAll(sortedList)
                        }
                    }
                }

                // When a property has neither annotation, the property name itself is its only
                // source path.
                if (localVariableSourceKeys.isEmpty()) {
                    localVariableSourceKeys.add(k)
                }

                // Set default value to null. This is to make sure that reverse ops map contains all the keys
                actualReverseOpMap[k] = JsonNull
                // Paths are tried in order, and each hit overwrites the previous one, so the last
                // path that resolves wins; for JsonNames ["cart", "data.cart"], a body containing
                // both yields the value at data.cart.
                for (sourcePath in localVariableSourceKeys) {
                    val pathValueElement = JsonFlatter.parse(sourcePath, body, childDescriptor)
                    // A dummyObject or null result counts as a miss and leaves the earlier value,
                    // or JsonNull, in place.
                    if (pathValueElement != dummyObject && pathValueElement != null) {
                        actualReverseOpMap[k] = pathValueElement
                    }
                }
            }
            JsonObject(actualReverseOpMap)
        } else if (body is JsonArray) {
            // Array elements are parsed against the model's element descriptors by position;
            // getElementDescriptor throws when the array has more elements than the model has
            // properties.
            body.mapIndexed { i, e ->
                JsonFlatter.parse(e, descriptor.getElementDescriptor(i))
            }.let { JsonArray(it) }
        } else {
            throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $body", -1)
        }


        val obj = try {
            jsonWithIgnoredUnknownKeys.decodeFromString<DonationCartModel>(jsonObject.toString())
        } catch (throwable: Throwable) {
            // With logging set to NONE, decoding errors surface as a generic message with code
            // -102; every other error goes through mapThrowable.
            if (throwable is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            } else {
                throw ErrorMapper.mapThrowable(throwable)
            }
        }

        val path = requestBuilder.url.encodedPath
        val requestClassName = builder.requestClassName ?: DonationCartModel::class.simpleName ?: ""
        // Only the "data" object of the re-encoded model is cached; if it is absent, an empty map
        // is encoded instead, giving "{}".
        val newCacheBodyJson = Json.encodeToJsonElement(DonationCartModel.serializer(), obj).jsonObject["data"]?.jsonObject ?: emptyMap()
        val cacheKeyValue = Json.encodeToString(newCacheBodyJson)
        val version = DonationCartModel.serializer().modelVersion
        // The cache item id is the text content of data.id, for example "42" for {"id": 42}, or an
        // empty string when there is no id.
        val itemId = newCacheBodyJson["id"]?.jsonPrimitive?.content ?: ""
        updateCachedItem(path, version, requestClassName, cacheKeyValue, itemId)
        HttpResponse(obj, response.headers.toMap())
    }
}
