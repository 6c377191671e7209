/*
 * Sends PATCH requests through the inherited request pipeline and turns the JSON reply into a
 * typed result. patch first builds and sends the request, then optionally logs the body and
 * rebuilds it so each field of T sits under its declared name. It then decodes the result with the
 * lenient shared Json and writes the reply's "data" object to the cache through updateCachedItem.
 * The top-level helpers reuse the same Json and map failures to AppException, showing generic
 * messages unless the log settings allow details.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.caching.datasource.database.LocalDataRepository
import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.AppException
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.errorhandling.errortype.isNetworkException
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.statement.HttpResponse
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
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * getHttpClient and buildRequest come from the request pipeline base class, and updateCachedItem
 * is inherited too. localDataRepository is overridden here because a supertype declares it.
 */
class StrapiService(
    baseUrl: String,
    bearerToken: String?,
    kmmPreference: KmmPreference,
    override val localDataRepository: LocalDataRepository,
) : StrapiServiceHttpRequestPipeline(baseUrl, bearerToken, kmmPreference),
    StrapiServiceHttpResponsePipeline {

    /**
     * Returns the unread response, so the caller handles the status and body; nothing is logged,
     * decoded or cached on this path.
     */
    suspend fun patchHttpResponse(
        requestBuilder: StrapiRequestBuilder.() -> Unit = {}
    ): HttpResponse = getHttpClient().patch(
        builder = buildRequest(
            requestBuilder = StrapiRequestBuilder().apply(requestBuilder),
            httpMethodValue = HttpMethod.Patch.value
        )
    )

    /**
     * Reified so that serializer<T>(), T's descriptor and T::class can be read at the call site.
     */
    suspend inline fun <reified T> patch(
        requestBuilder: StrapiRequestBuilder.() -> Unit
    ): T {
        val strapiRequestBuilder = StrapiRequestBuilder().apply(requestBuilder)
        val httpRequestBuilder = buildRequest(
            requestBuilder = strapiRequestBuilder,
            httpMethodValue = HttpMethod.Patch.value
        )

        val httpResponse = getHttpClient().patch(builder = httpRequestBuilder)

        // Unit is detected by simple name and returned before reading the body, logging, decoding
        // and the cache update, so Unit calls never touch the cache.
        if (T::class.simpleName == Unit::class.simpleName) {
            return Unit as T
        }
        val httpResponseBody: JsonElement = httpResponse.body()

        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(httpResponseBody.toString())
        }

        // Reshape the response so that every field of T is found under its declared name
        val descriptor = serializer<T>().descriptor
        val filteredResponse: JsonElement = when (httpResponseBody) {
            is JsonObject -> {
                val fields = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    // Candidate keys taken from @SerialName and @JsonNames, falling back to the field name
                    val keys = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                keys.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                // Aliases are tried shortest first, and a later key that resolves
                                // overwrites an earlier one. With aliases "id" and "data.id", if
                                // both resolve, the value found under "data.id" is kept.
                                keys.addAll(annotation.names.sortedBy { it.length })
                            }
                        }
                    if (keys.isEmpty()) {
                        keys.add(name)
                    }
                    // Starting at JsonNull keeps every field present even when no key resolves;
                    // coerceInputValues then lets a non-nullable field with a default take that
                    // default.
                    fields[name] = JsonNull
                    keys.forEach { key ->
                        val value = JsonFlatter.parse(key, httpResponseBody, elementDescriptor)
                        // A null or dummyObject result is skipped, so the last key that did
                        // resolve keeps its value.
                        if (value != dummyObject && value != null) {
                            fields[name] = value
                        }
                    }
                }
                JsonObject(fields)
            }
            is JsonArray -> JsonArray(
                httpResponseBody.mapIndexed { index, element ->
                    JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
                }
            )
            else -> throw ErrorMapper.mapToAppException(
                message = "Malformed JSON passed to parser, expected object or array but got $httpResponseBody",
                code = -1
            )
        }

        val response = try {
            jsonWithIgnoredUnknownKeys.decodeFromString<T>(filteredResponse.toString())
        } catch (throwable: Throwable) {
            // A SerializationException is hidden behind the generic -102 message only when logging
            // is NONE. Any other failure, or any log level, goes through mapThrowable.
            throw when {
                throwable is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE ->
                    ErrorMapper.mapToAppException(
                        message = "Oops, something went wrong. Please try again later.",
                        code = -102
                    )
                else -> ErrorMapper.mapThrowable(throwable)
            }
        }

        // The encoded request path is passed to updateCachedItem together with the class name,
        // model version and id.
        val urlPath: String = httpRequestBuilder.url.encodedPath
        // Falls back to T's simple name, then to "" when the type has none.
        val requestClassName: String = strapiRequestBuilder.requestClassName ?: T::class.simpleName ?: ""
        // Only the "data" object of the decoded response is cached. If it is absent or not an
        // object, an empty map is stored and the id is "".
        val responseDataObject = (Json.encodeToJsonElement(serializer<T>(), response) as? JsonObject)
            ?.get("data")
            as? JsonObject
            ?: emptyMap<String, JsonElement>()
        val serializedJsonElements = Json.encodeToString<Map<String, JsonElement>>(
            value = responseDataObject
        )
        val modelVersion: Int = serializer<T>().modelVersion
        // For "id": 42 this gives "42". A non-primitive id makes jsonPrimitive throw.
        val id = responseDataObject["id"]?.jsonPrimitive?.content ?: ""

        updateCachedItem(
            urlPath = urlPath,
            modelVersion = modelVersion,
            requestClassName = requestClassName,
            fieldsAndValuesStr = serializedJsonElements,
            id = id
        )

        return response
    }
}

val jsonWithIgnoredUnknownKeys = Json {
    ignoreUnknownKeys = true
    useAlternativeNames = true
    encodeDefaults = false
    explicitNulls = false
    coerceInputValues = true
}

/**
 * Re-reads an element as T through its text form and maps errors the same way patch does: -102 for
 * serialization errors when logging is NONE, mapThrowable otherwise.
 */
inline fun <reified T> JsonElement.convert(): T {
    return try {
        jsonWithIgnoredUnknownKeys.decodeFromString(
            jsonWithIgnoredUnknownKeys.serializersModule.serializer(),
            toString()
        )
    } catch (ex: Throwable) {
        if (ex is SerializationException && NetworkLogLevel.NONE == NetworkLogConfiguration.logLevel)
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        else
            throw ErrorMapper.mapThrowable(ex)
    }
}

/**
 * Returns the block's value; every failure is rethrown as a mapped exception.
 */
suspend inline fun <T> executeRequestWithNetworkHandling(block: suspend () -> T) =
    try {
        block()
    } catch (ex: Throwable) {
        when {
            // Checked before the AppException case, so an AppException that also counts as a
            // network exception is replaced with code 4232.
            ex.isNetworkException() -> throw ErrorMapper.mapToAppException("Hmm, there seems to be a problem with your internet connection.", 4232)
            ex is AppException -> throw ex
            // Only when real messages are enabled does an unknown error keep its details;
            // otherwise it becomes the generic 4222.
            NetworkLogConfiguration.shouldShowActualErrorMessages -> throw ErrorMapper.mapThrowable(ex)
            else -> throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", 4222)
        }
    }
