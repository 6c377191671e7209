/*
 * Sends a PUT to /users/me with the time-zone request as its JSON body, then reshapes the JSON
 * reply to fit the caller's type T before decoding it. invoke builds the request through
 * StrapiRequestBuilder and the service, runs it with the service's HTTP client and reads the body
 * as a JsonElement. An object reply is rebuilt field by field from T's descriptor through
 * JsonFlatter, and an array reply is rebuilt item by item. The decoded value's "data" object is
 * then written to the service cache, keyed by URL path, model version and request class name.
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
import com.ixbeno.strapikmm.model.UpdateTimeZoneRequest
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

import kotlinx.serialization.descriptors.elementNames

class AuthRepositorySignInWithCurrentIdTokenExchange(
    val service: StrapiService,
    val userQueryBuilder: StrapiQueryBuilder.() -> Unit,
    val data: UpdateTimeZoneRequest
) {
    /**
     * It is inline with a reified T, so T's class and serializer are known at runtime. It is a
     * suspend function, so it must be called from a coroutine.
     */
    suspend inline fun <reified T : Any> invoke(): T {
        val builder = StrapiRequestBuilder().apply {
            endpoint("/users/me")
            strapiQueryBuilder(userQueryBuilder)
            // This check runs after userQueryBuilder has added its contents, so it rejects any
            // body that the query builder added. Only then is data added, which keeps the request
            // to a single body.
            if (contents.any { it is RequestContent.Body }) {
                throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
            }
            header(HttpHeaders.ContentType, "application/json")
            contents.add(RequestContent.Body(data, Json.encodeToString(data)))
        }
        val request = service.buildRequest(builder, HttpMethod.Put.value)
        request.method = HttpMethod.Put
        val response = HttpStatement(request, service.httpClient).execute()
        // The reply is read as JSON before the Unit check, so even Unit callers consume and parse
        // the body.
        val jsonElement = response.call.body<JsonElement>()
        // Callers asking for Unit get no logging, flattening, decoding or cache update.
        if (T::class.simpleName == Unit::class.simpleName) {
            return Unit as T
        }
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(jsonElement.toString())
        }
        // Flattens the response so that its shape matches the descriptor of T
        val descriptor = serializer<T>().descriptor
        val flatJsonTree: JsonElement = when (jsonElement) {
            is JsonObject -> {
                val map = LinkedHashMap<String, JsonElement>()
                // Each element of T gets exactly one key in the result map, named by its property
                // name, whatever key it was found under.
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    // Candidate keys from @SerialName / @JsonNames, falling back to the property name
                    val names = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            when (annotation) {
                                is SerialName -> names.add(annotation.value)
                                is JsonNames -> names.addAll(
                                    annotation.names.sortedWith { first, second -> first.length.compareTo(second.length) }
                                )
                            }
                        }
                    // With no annotations, the property name itself is the only key looked up.
                    if (names.isEmpty()) {
                        names.add(name)
                    }
                    // JsonNull is the default, so fields absent from the reply still appear in the
                    // flattened object.
                    map[name] = JsonNull
                    // Each successful lookup overwrites the previous one, so the last name in the
                    // list that resolves wins. For aliases ["a", "abc"] that both resolve, "abc"
                    // is the value kept.
                    names.forEach { key ->
                        val parsed = JsonFlatter.parse(key, jsonElement, elementDescriptor)
                        // A result of dummyObject or null means the key was not found and leaves
                        // the earlier value in place.
                        if (parsed != dummyObject && parsed != null) {
                            map[name] = parsed
                        }
                    }
                }
                JsonObject(map)
            }
            is JsonArray -> JsonArray(
                jsonElement.mapIndexed { index, item ->
                    JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                }
            )
            else -> throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $jsonElement",
                -1
            )
        }
        val decodedResponse: T = try {
            // Keys not declared on T are ignored during decoding.
            jsonWithIgnoredUnknownKeys.decodeFromString(flatJsonTree.toString())
        } catch (throwable: Throwable) {
            // When logging is NONE, serialization errors become a generic message with code -102.
            // Every other case goes through mapThrowable.
            if (throwable is SerializationException &&
                NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE
            ) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(throwable)
        }
        val endpoint = request.url.encodedPath
        // The class name comes from the builder when it sets one, otherwise from T's simple name,
        // otherwise it is empty.
        val requestClassName = builder.requestClassName ?: T::class.simpleName ?: ""
        // If the decoded value has no "data" object, an empty map is cached.
        val dataMap: Map<String, JsonElement> =
            Json.encodeToJsonElement(decodedResponse).jsonObject["data"]?.jsonObject ?: mapOf<String, JsonElement>()
        val data = Json.encodeToString(dataMap)
        val modelVersion = serializer<T>().modelVersion
        service.updateCachedItem(
            urlPath = endpoint,
            modelVersion = modelVersion,
            requestClassName = requestClassName,
            fieldsAndValuesStr = data,
            id = dataMap["id"]?.jsonPrimitive?.content.orEmpty()
        )
        return decodedResponse
    }
}
