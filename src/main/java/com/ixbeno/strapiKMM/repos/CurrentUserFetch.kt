/*
 * Fetches the signed-in user from the "/users/me" endpoint, applying caller-supplied query
 * options, and decodes the response into any serializable type T. The raw JSON is logged only at
 * the most verbose level and then reshaped. For an object, each property of T is filled through
 * JsonFlatter using its serial name or alternative names. For an array, each item is parsed
 * against the descriptor at the same position. The result is decoded with
 * jsonWithIgnoredUnknownKeys, and failures are turned into app exceptions by ErrorMapper.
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
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpMethod

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

suspend inline fun <reified T : Any> StrapiService.fetchCurrentUserWithQuery(
    noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit
): T {
    val builder = StrapiRequestBuilder().apply {
        endpoint("/users/me")
        strapiQueryBuilder(userQueryBuilder)
    }
    val request = buildRequest(builder, HttpMethod.Get.value)
    // The body is read as a generic JsonElement rather than as T, so its shape can be changed
    // before decoding.
    val element = httpClient.get(request).body<JsonElement>()

    // Only level ALL logs the response, and it is logged before flattening.
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }

    // Flatten the response so that it matches the fields of T
    val descriptor = serializer<T>().descriptor
    val flattenedJson: JsonElement = when (element) {
        is JsonObject -> {
            val fields = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                // Keys to look up: the serial name and the alternative names, fewest path segments first
                val keys = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            keys.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            keys.addAll(annotation.names.sortedWith(DotSegmentCountComparator<String>()))
                        }
                    }
                // A property with neither annotation is looked up by its own name alone.
                if (keys.isEmpty()) keys.add(name)
                // Starting from JsonNull means a property that no key resolves still appears in
                // the rebuilt object.
                fields[name] = JsonNull
                // Each key that resolves overwrites the value found before it, so the last
                // matching key wins. With JsonNames sorted fewest segments first, "user" and then
                // "user.profile.name", the deeper path takes precedence when both resolve.
                for (key in keys) {
                    val value = JsonFlatter.parse(key, element, elementDescriptor)
                    if (value != dummyObject && value != null) fields[name] = value
                }
            }
            JsonObject(fields)
        }
        is JsonArray -> JsonArray(element.mapIndexed { index, item ->
            JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
        })
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $element",
            -1
        )
    }

    return try {
        jsonWithIgnoredUnknownKeys.decodeFromString(
            jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>(),
            flattenedJson.toString()
        )
    } catch (e: Throwable) {
        // Without network logging, decoding failures are shown as a generic message.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE)
            throw ErrorMapper.mapToAppException(
                "Oops, something went wrong. Please try again later.",
                -102
            )
        // All other throwables land here, and so do decoding errors whenever the log level is not
        // NONE; they are mapped by ErrorMapper.mapThrowable.
        throw ErrorMapper.mapThrowable(e)
    }
}
