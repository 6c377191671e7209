/*
 * Fetches the signed-in user from the "/users/me" endpoint and decodes it into a caller-chosen
 * type T, with three entry points that share one pipeline. Each builds a StrapiRequestBuilder from
 * the endpoint and the caller's query block, sends a GET through the StrapiService client and
 * reads the body as a JsonElement, which is logged when the log level is ALL. The JSON is then
 * reshaped to fit T's serial descriptor: each element of an object response is looked up by its
 * annotated paths through JsonFlatter, and each item of an array response is parsed with a
 * per-index descriptor. The reshaped tree is turned back into a string and decoded with
 * jsonWithIgnoredUnknownKeys, and every failure leaves through ErrorMapper.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.AppException
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * Builds and executes the request by hand instead of delegating to getObject, then runs the same
 * reshape-and-decode steps. The query block is noinline because it is stored in the request
 * builder rather than called in place.
 */
internal suspend inline fun <reified T> StrapiService.getCurrentUser(noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit): T {
    val builder = StrapiRequestBuilder()
    builder.endpoint("/users/me")
    builder.strapiQueryBuilder(userQueryBuilder)
    val request = buildRequest(builder, HttpMethod.Get.value)
    request.method = HttpMethod.Get
    // HttpStatement.execute returns the response, and the body is read through the response's call
    // as a raw JsonElement so it can be reshaped before typed decoding.
    val response = HttpStatement(request, httpClient).execute()
    val element = response.call.body<JsonElement>()

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }

    // Flatten the Strapi response so that its shape matches the descriptor of T
    val descriptor = serializer<T>().descriptor
    // Only objects and arrays can be reshaped; any other top-level JSON (a primitive or null)
    // becomes an AppException with code -1.
    val flattened: JsonElement = when (element) {
        is JsonObject -> {
            // LinkedHashMap keeps T's element order in the rebuilt object.
            val map = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val keys = mutableListOf<String>()
                // Collects candidate source paths in annotation order. JsonNames paths are sorted
                // by segment count, so with names "name" and "user.attributes.name" the shorter
                // one is tried first.
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            keys.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            keys.addAll(annotation.names.sortedWith(SegmentCountComparator()))
                        }
                    }
                // With no naming annotation, the element's own name is the only path tried.
                if (keys.isEmpty()) {
                    keys.add(name)
                }
                // Each element starts as an explicit JsonNull, so an element with no match is
                // still present in the rebuilt object and is decoded from null rather than
                // missing.
                map[name] = JsonNull
                for (key in keys) {
                    // Every path is resolved against the whole response, not against a sub-object.
                    // Results equal to dummyObject or null are skipped, so a later miss never
                    // erases an earlier hit.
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

    try {
        return jsonWithIgnoredUnknownKeys.decodeFromString(
            jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>(),
            flattened.toString()
        )
    } catch (e: Throwable) {
        // When logging is NONE, a serialization failure is replaced by a generic message with code
        // -102, so decoding details are not exposed. Other errors, and serialization failures at
        // other log levels, go through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }
}

/**
 * Keeps the service and the query block together so one configured instance can fetch the user
 * repeatedly into different types.
 */
class FetchCurrentUser(
    val strapiService: StrapiService,
    val userQueryBuilder: StrapiQueryBuilder.() -> Unit
) {
    /**
     * Declares AppException for callers on platforms that require checked exceptions to be
     * declared, such as Objective-C and Swift interop in Kotlin Multiplatform.
     */
    @Throws(AppException::class)
    suspend inline fun <reified T : Any> fetch(): T {
        // get `me` from the server
        val strapiRequestBuilder = StrapiRequestBuilder().apply {
            endpoint("/users/me")
            strapiQueryBuilder(userQueryBuilder)
        }
        // buildRequest turns the builder into the GET request that the client sends directly.
        val httpResponse: HttpResponse = strapiService.httpClient.get(
            strapiService.buildRequest(
                strapiRequestBuilder,
                HttpMethod.Get.value,
            )
        )
        val responseJsonElement: JsonElement =
            httpResponse.body()

        // with(JsonFlatter) puts its parse extensions in scope, used on a path String and on an
        // array item.
        return with(JsonFlatter) {
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(responseJsonElement.toString())
            }

            val descriptor = serializer<T>().descriptor
            val elementNames = descriptor.elementNames.toList()
            val flattenedJson = when (responseJsonElement) {
                is JsonObject -> {
                    // mutableMapOf yields a LinkedHashMap, so element order follows T's
                    // descriptor.
                    mutableMapOf<String, JsonElement>().also { map ->
                        elementNames.forEachIndexed { index, elementName ->
                            val elementDescriptor = descriptor.getElementDescriptor(index)

                            val validNames: MutableList<String> = mutableListOf()

                            val elementAnnotations = descriptor.getElementAnnotations(index)
                            elementAnnotations
                                .filter { it is JsonNames || it is SerialName }
                                .forEach { annotation ->
                                    when (annotation) {
                                        is SerialName -> {
                                            validNames.add(annotation.value)
                                        }

                                        is JsonNames -> {
                                            // sortedWith is stable, so paths with equal segment
                                            // counts keep their declared order.
                                            annotation.names.sortedWith(SegmentCountComparator())
                                                .let { jsonNames ->
                                                    validNames.addAll(jsonNames)
                                                }
                                        }
                                    }
                                }

                            // Falls back to the element name when no SerialName or JsonNames
                            // annotation supplied a path.
                            if (validNames.isEmpty()) validNames.add(elementName)

                            // Placeholder so every element of T appears in the output even when
                            // none of its paths resolve.
                            map[elementName] = JsonNull

                            for (validName in validNames) {
                                //later matches overwrite earlier ones, so the path with the most segments wins
                                val parsed = validName.parse(responseJsonElement, elementDescriptor)
                                if (parsed != dummyObject && parsed != null) {
                                    map[elementName] = parsed
                                }
                            }
                        }

                    }

                        .let { JsonObject(it) }
                }

                is JsonArray -> {
                    // Array responses are parsed item by item, each with the descriptor at the
                    // item's index.
                    responseJsonElement
                        .mapIndexed { index, element -> element.parse(descriptor.getElementDescriptor(index)) }
                        .let { JsonArray(it) }
                }

                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $responseJsonElement",
                    -1,
                )
            }


            // The reshaped tree is serialized back to text and decoded with the configured Json
            // instance, which drops keys T does not declare.
            try {
                jsonWithIgnoredUnknownKeys
                    .decodeFromString<T>(flattenedJson.toString())

            } catch (e: Throwable) {
                // hide serialization details unless logging is enabled
                throw when {
                    // A generic -102 message replaces serialization details only while logging is
                    // NONE.
                    e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE ->
                        ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)

                    else -> ErrorMapper.mapThrowable(e)
                }
            }
        }
    }
}

/**
 * Shortest entry point: it builds the "/users/me" request builder and leaves the request,
 * reshaping and decoding to getObject.
 */
internal suspend inline fun <reified T> StrapiService.fetchCurrentUser(
    noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit
): T {
    val requestBuilder = StrapiRequestBuilder().apply {
        endpoint("/users/me")
        strapiQueryBuilder(userQueryBuilder)
    }
    return getObject(requestBuilder = requestBuilder)
}

/**
 * Fetches any request builder's target and decodes it into T through the same reshaping, so it is
 * not tied to the current-user endpoint.
 */
internal suspend inline fun <reified T> StrapiService.getObject(requestBuilder: StrapiRequestBuilder): T {
    val request = buildRequest(requestBuilder, HttpMethod.Get.value)
    val input: JsonElement = httpClient.get(request).body<JsonElement>()
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(input.toString())
    }
    // The root descriptor of T drives the reshaping; for a class its element names become the keys
    // of the rebuilt object.
    val strapiStructureRoot = serializer<T>().descriptor

    // Reshape the response into the structure described by T, trying each @SerialName / @JsonNames path
    val resultMap: JsonElement = when (input) {
        is JsonObject -> {
            JsonObject(
                buildMap {
                    strapiStructureRoot.elementNames.forEachIndexed { index, fieldName ->
                        val fieldDescriptor = strapiStructureRoot.getElementDescriptor(index)
                        val jsonPath = mutableListOf<String>()
                        // fold gathers paths in annotation order; the split(".") count gives the
                        // same ordering as SegmentCountComparator, so "a.b" precedes "a.b.c".
                        jsonPath += strapiStructureRoot.getElementAnnotations(index)
                            .let { annotations ->
                                annotations.fold(
                                    mutableListOf<String>()
                                ) { paths, annotation ->
                                    when (annotation) {
                                        // Paths with fewer segments come first, eg. foo.attributes before foo.bar.attributes
                                        is JsonNames -> paths.addAll(
                                            annotation.names.toList().sortedWith(
                                                compareBy<String> { it.split(".").size }
                                            )
                                        )

                                        is SerialName -> paths.add(annotation.value)
                                        else -> Unit
                                    }
                                    paths
                                }
                            }

                        // Without naming annotations the field is looked up by its own name.
                        if (jsonPath.isEmpty()) {
                            jsonPath += fieldName
                        }

                        // In buildMap a later put replaces the value, so this null remains only if
                        // no path yields a usable value.
                        put(fieldName, JsonNull)

                        for (path in jsonPath) {
                            // Paths run from fewest to most segments, so with both resolving,
                            // "foo.bar.attributes" overwrites "foo.attributes".
                            val parsedValue = JsonFlatter.parse(path, input, fieldDescriptor)

                            if (parsedValue != dummyObject && parsedValue != null) {
                                put(fieldName, parsedValue)
                            }
                        }
                    }
                }
            )
        }

        is JsonArray -> {
            // Items are paired with the element descriptor at the same index.
            val resultArr =
                input.mapIndexed { index, item ->
                    JsonFlatter.parse(
                        element = item,
                        descriptor = strapiStructureRoot.getElementDescriptor(index)
                    )
                }
            JsonArray(resultArr)
        }

        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $input",
            -1
        )
    }

    // The decoded value is the function's result; any Throwable is rethrown through ErrorMapper
    // rather than escaping raw.
    return try {
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(resultMap.toString())
    } catch (e: Throwable) {
        // Only a SerializationException at log level NONE becomes the generic -102 error; every
        // other case is passed to mapThrowable.
        if (e is SerializationException) {
            when (NetworkLogConfiguration.logLevel) {
                NetworkLogLevel.NONE -> throw ErrorMapper.mapToAppException(
                    "Oops, something went wrong. Please try again later.",
                    -102
                )

                else -> throw ErrorMapper.mapThrowable(e)
            }
        } else {
            throw ErrorMapper.mapThrowable(e)
        }
    }
}
