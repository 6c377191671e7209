package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.toMap
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Returns Response<Data> for the specified request.
 *
 * Executes a GET request, flattens the JSON body against the serial descriptor of [T]
 *  and decodes the flattened data from JSON into a data model.
 *
 * @receiver StrapiService
 * @param requestBuilder A [StrapiRequestBuilder], can configure parts of the request via this param
 * @return the decoded data together with the response headers
 */
suspend inline fun <reified T> StrapiService.getHttpResponse(
    noinline requestBuilder: StrapiRequestBuilder.() -> Unit,
): HttpResponse<T> {
    val requestBuilderParam = StrapiRequestBuilder().apply { requestBuilder() }
    val request = buildRequest(requestBuilderParam, HttpMethod.Get.value)
    // GET is set on the built request itself, whatever method buildRequest left on it.
    request.method = HttpMethod.Get
    val httpResponse = HttpStatement(request, httpClient).execute()
    val rawResponseString: JsonElement = httpResponse.body()

    val flattened = rawResponseString.apply {
        // The raw body is logged before flattening, and only at the ALL level.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) Logger("").log(toString())
    }.flattenRelations(serializer<T>().descriptor)
    val response: T = try {
        jsonWithIgnoredUnknownKeys.decodeFromString(flattened.toString())
    } catch (e: Throwable) {
        // With logging off, decode failures get a generic message and code -102; otherwise the
        // original throwable is mapped.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException(
                "Oops, something went wrong. Please try again later.",
                -102
            )
        } else {
            throw ErrorMapper.mapThrowable(e)
        }
    }
    return HttpResponse(data = response, headers = httpResponse.headers.toMap())
}


/**
 * The same call for endpoint, with a Ktor request block (e.g. setBody or parameter); the body is
 * sent as JSON.
 */
suspend inline fun <reified T> StrapiService.getHttpResponse(
    endpoint: String,
    noinline requestBuilder: HttpRequestBuilder.() -> Unit = {},
): HttpResponse<T> = getHttpResponse<T> {
    endpoint(endpoint)
    httpRequestBuilder = { contentType(ContentType.Application.Json); requestBuilder() }
}

@OptIn(ExperimentalSerializationApi::class)
@PublishedApi
internal fun JsonElement.flattenRelations(parentSerialDescriptor: SerialDescriptor): JsonElement {
    return when (this) {
        is JsonObject -> {
            // each property of the descriptor is looked up under its serial or JSON names
            val mutableMap = mutableMapOf<String, JsonElement>()
            parentSerialDescriptor.elementNames.forEachIndexed { elementIndex, name ->
                val elementDescriptor = parentSerialDescriptor.getElementDescriptor(elementIndex)
                val jsonKeyNames = parentSerialDescriptor.getElementAnnotations(elementIndex)
                    .filter { it is JsonNames || it is SerialName }
                    .flatMap {
                        when (it) {
                            is SerialName -> listOf(it.value)
                            is JsonNames -> it.names.sortedBy { jsonName -> jsonName.split(".").size }
                            else -> emptyList()
                        }
                    }
                    .ifEmpty { listOf(name) }
                // Defaulting to JsonNull keeps every descriptor element present even when no key
                // resolves.
                mutableMap[name] = JsonNull
                jsonKeyNames.forEach {
                    when (val newElement = JsonFlatter.parse(it, this, elementDescriptor)) {
                        dummyObject -> {
                            // placeholder result, keep the current value
                        }
                        null -> {
                            // nothing found, keep the current value
                        }
                        else -> {
                            mutableMap[name] = newElement
                        }
                    }
                }
            }
            // Keys the descriptor does not name are dropped from the output object.
            JsonObject(mutableMap)
        }
        is JsonArray -> {
            JsonArray(
                mapIndexed { elementIndex, jsonElement ->
                    val elementDescriptor = parentSerialDescriptor.getElementDescriptor(elementIndex)
                    with(JsonFlatter) { jsonElement.parse(elementDescriptor) }
                },
            )
        }
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $this",
            -1
        )
    }
}
