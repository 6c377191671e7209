/*
 * Sends a PUT to the Strapi /users/me endpoint with a caller-supplied body, then reshapes the JSON
 * reply, decodes it into T and stores its data object in the service cache. The query builder
 * lambda runs first and may not add a body of its own, so the body serialized as D is the
 * request's only Body content. The reply is rebuilt field by field against T's serial descriptor
 * through JsonFlatter and decoded with jsonWithIgnoredUnknownKeys. The cache is written only after
 * a successful decode, and a Unit result returns before any flattening or caching.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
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
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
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

class UserRepositoryUpdateUserDataPut1(
    @PublishedApi internal val service: StrapiService,
    @PublishedApi internal val userQueryBuilder: StrapiQueryBuilder.() -> Unit,
    @PublishedApi internal val data: Any
) {


    suspend inline fun <reified D, reified T : Any> execute(): T {
        val strapiRequestBuilder = StrapiRequestBuilder()
        strapiRequestBuilder.endpoint("/users/me")
        // The user's lambda runs before the body check, so any body it adds is caught on the next
        // line.
        strapiRequestBuilder.strapiQueryBuilder(userQueryBuilder)

        // A body added by the query builder is rejected with code -1, because this method always
        // adds its own body.
        if (strapiRequestBuilder.contents.any { it is RequestContent.Body }) {
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        }
    
        strapiRequestBuilder.header(HttpHeaders.ContentType, "application/json")
        // With reified D this is a checked cast, so data that is not a D fails here, before any
        // request is sent.
        val serializedBody = Json.encodeToString<D>(data as D)
        strapiRequestBuilder.contents.add(RequestContent.Body(data, serializedBody))

        val request = service.buildRequest(strapiRequestBuilder, HttpMethod.Put.value)
        // PUT is set on the built request directly, whatever method buildRequest left on it.
        request.method = HttpMethod.Put

        val response = HttpStatement(request, service.httpClient).execute()

        val responseBody = response.body<JsonElement>()
        
        // Types are compared by simple name, and the body has already been read by this point.
        if (T::class.simpleName == Unit::class.simpleName) return Unit as T

        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(responseBody.toString())
        }

        val descriptor = serializer<T>().descriptor
        val flattenedContent = if (responseBody is JsonObject) {
            // The index follows elementNames in step and is raised at the end of each pass, so it
            // always points at the current field's descriptor slot.
            var index = 0
            JsonObject(buildMap {
                for (fieldName in descriptor.elementNames) {
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    // candidate keys in annotation order; a later key that yields a value overrides an earlier one
                    val keys = mutableListOf<String>()

                    // @JsonNames alternatives are added sorted in descending order
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        when (annotation) {
                            is SerialName -> {
                                keys.add(annotation.value)
                            }
                            is JsonNames -> {
                                keys.addAll(annotation.names.sortedByDescending { it })
                            }
                        }
                    }
        
                    // With no annotations the property name is the only key: a field name with
                    // @SerialName("full_name") looks up only full_name, while an unannotated name
                    // looks up name.
                    if (keys.isEmpty()) {
                        keys.add(fieldName)
                    }
                    // Every descriptor field is seeded with JsonNull. A key whose parse returns
                    // null is skipped, and a dummyObject result keeps the value already stored.
                    put(fieldName, JsonNull)
                    for (key in keys) {
                        val valueToPut = JsonFlatter.parse(key, responseBody, elementDescriptor) ?: continue
                        if (valueToPut != dummyObject) put(fieldName, valueToPut)
                    }
                    index++
                }
            })
        } else if (responseBody is JsonArray) {
            JsonArray(buildList {
                for ((index, item) in responseBody.withIndex()) {
                    // Array items are matched to descriptor elements by position.
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    add(JsonFlatter.parse(item, elementDescriptor))
                }
            })
        } else {
            // A top-level primitive or null reply is rejected with code -1.
            throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $responseBody", -1)
        }

        val result = try {
            jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattenedContent.toString())
        } catch (e: Throwable) {
            // With logging off, a decode failure becomes a generic message with code -102. Any
            // other error goes through mapThrowable.
            val exception = if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            } else ErrorMapper.mapThrowable(e)
            throw exception
        }

        // cache the model
        val urlPath = request.url.encodedPath
        // The cache id is the builder's requestClassName, falling back to T's simple name.
        val generatedID = strapiRequestBuilder.requestClassName ?: (T::class.simpleName ?: "")
        // The decoded result is encoded again so its data object can be cached. If there is no
        // data object, an empty map is stored.
        val serializedElement = Json.encodeToJsonElement(serializer<T>(), result)
        val dataObject: Map<String, JsonElement> = (serializedElement.jsonObject["data"] as? JsonObject) ?: emptyMap()
        val serializedData = Json.encodeToString(dataObject)
        val version = serializer<T>().modelVersion
        // The primary key is the content of data's id, so an id of 5 becomes "5".
        val modelPrimaryKey = dataObject["id"]?.jsonPrimitive?.content ?: ""
        service.updateCachedItem(urlPath, version, generatedID, serializedData, modelPrimaryKey)
        return result
    }
}
