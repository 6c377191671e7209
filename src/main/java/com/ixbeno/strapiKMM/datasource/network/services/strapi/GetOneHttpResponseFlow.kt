/*
 * Fetches one Strapi resource and emits it into a flow of HttpResponse values. The builder block
 * must set a model serializer, and that serializer's model version plus the request path, content
 * type and id from the URL key the local cache. With CACHE_THEN_REMOTE, a non-empty cached copy is
 * decoded and emitted first, so the collector can get two emissions. The remote request runs in
 * every case; its JSON is reshaped to T's fields, decoded, written back to the cache and emitted
 * with the response headers.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.caching.datasource.database.sqldelight.ContentData
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.DataWrapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger
import com.ixbeno.strapikmm.util.nullIfEmpty
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.util.toMap
import kotlinx.coroutines.flow.FlowCollector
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
import kotlinx.serialization.serializer

suspend inline fun <reified T> FlowCollector<HttpResponse<T>>.getOneHttpResponseFlow(
    service: StrapiService,
    requestBuilder: (StrapiRequestBuilder.() -> Unit),
) {
    val strapiRequestBuilder = StrapiRequestBuilder()
    requestBuilder(strapiRequestBuilder)
    // A missing serializer fails here, before any request is built or sent.
    val decodingSerializer = strapiRequestBuilder.modelSerializer ?:
        throw Throwable("You must provide the responseType in the requestBuilder")
    val modelVersion = decodingSerializer.modelVersion
    val contentType = strapiRequestBuilder.requestClassName ?: ""
    val fetchStrategy = strapiRequestBuilder.requestFetchStrategy

    val request = service.buildRequest(strapiRequestBuilder, HttpMethod.Get.value)
    val requestPath = request.url.encodedPath
    val requestSegments = requestPath.split("/")
    // The id is the last path segment read as an integer, so "/api/articles/5" gives 5 and
    // "/api/articles" gives null.
    val id = requestSegments.last().toIntOrNull()

    if (fetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
        // CACHE OPERATION
        val data: ContentData? = if (id != null && contentType.isNotEmpty()) {
            // Both id and content type are known, so the lookup is by type, version and id.
            service.localDataRepository.getContentDataByModelTypeAndModelVersionAndModelId(contentType, modelVersion, id)
        } else if (id == null && contentType.isEmpty()) {
            // Neither is known, so the lookup is by version and request path.
            service.localDataRepository.getContentDataByModelVersionAndApiUrl(modelVersion, requestPath)
        } else {
            // Only one of id and content type is known, so the lookup uses the path alone.
            service.localDataRepository.getContentDataByApiUrl(requestPath)
        }
        // A missing row, or null or empty content, skips the cached emission.
        if (!data?.content.isNullOrEmpty()) {
            // Cached content is decoded with the builder's serializer, not with T's serializer.
            val deserializedData = Json.decodeFromString(decodingSerializer, data!!.content!!)
            val dataWrapper = DataWrapper(deserializedData)
            // Cached emissions carry no headers.
            emit(HttpResponse(dataWrapper as T, mapOf()))
        }
    }
    // REMOTE OPERATION
    val strapiResult = executeRequestWithNetworkHandling { service.getOneHttpResponse(request) }
    // The body is read as raw JSON so it can be reshaped before typed decoding.
    val responseObject: JsonElement = strapiResult.body()
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(responseObject.toString())
    }
    // Reshape the response to the fields of T, trying each serial and alternative name of a field
    val descriptor = serializer<T>().descriptor
    val flattenedResultJson: JsonElement = when (responseObject) {
        is JsonObject -> {
            val flattenedFields = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, elementName ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val names = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        when (annotation) {
                            is SerialName -> names.add(annotation.value)
                            is JsonNames -> names.addAll(annotation.names.sortedBy { it.length })
                        }
                    }
                // A property with neither annotation is looked up by its own name.
                if (names.isEmpty()) {
                    names.add(elementName)
                }
                // Every field of T is present in the output, as JsonNull when no name matches.
                flattenedFields[elementName] = JsonNull
                for (name in names) {
                    val value = JsonFlatter.parse(name, responseObject, elementDescriptor)
                    if (value != dummyObject && value != null) {
                        flattenedFields[elementName] = value
                    }
                }
            }
            JsonObject(flattenedFields)
        }
        is JsonArray -> JsonArray(
            responseObject.mapIndexed { index, element ->
                JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
            }
        )
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $responseObject", -1
        )
    }
    // The reshaped JSON is turned into a string and decoded as T.
    val parsedJson: T = try {
        val json = jsonWithIgnoredUnknownKeys
        json.decodeFromString(json.serializersModule.serializer<T>(), flattenedResultJson.toString())
    } catch (e: Throwable) {
        // At log level NONE, decoding errors become a generic message with code -102; all other
        // errors go through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }
    // Only the "data" object is cached; when it is absent or not an object an empty map is stored.
    val dataField = (Json.encodeToJsonElement(serializer<T>(), parsedJson) as? JsonObject)?.get("data") as? JsonObject ?: emptyMap()
    // An empty content type is stored as null, which matches the path-only lookup used when there
    // is no type.
    service.localDataRepository.insertOrUpdateContentData(modelVersion,
        contentType.nullIfEmpty(), Json.encodeToString(MapSerializer(String.serializer(), JsonElement.serializer()), dataField), requestPath, id
    )
    // This final emission carries the real response headers.
    emit(HttpResponse(data = parsedJson, headers = strapiResult.headers.toMap()))
}
