package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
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

/**
 * Inline with reified T so serializer<T>() can read the target type's descriptor at runtime.
 */
internal suspend inline fun <reified T> StrapiService.getCurrentUser(noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit): T {
    val builder = StrapiRequestBuilder()
    builder.endpoint("/users/me")
    builder.strapiQueryBuilder(userQueryBuilder)
    val request = buildRequest(builder, HttpMethod.Get.value)
    request.method = HttpMethod.Get
    val response = HttpStatement(request, httpClient).execute()
    val element = response.call.body<JsonElement>()

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }

    // Flatten the Strapi response so that its shape matches the descriptor of T
    val descriptor = serializer<T>().descriptor
    val flattened: JsonElement = when (element) {
        is JsonObject -> {
            val map = LinkedHashMap<String, JsonElement>()
            // Every property of T gets an entry under its declared name, in descriptor order.
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val keys = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            keys.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            // Paths with fewer segments come first. A later key that yields a
                            // value overwrites an earlier one, so the deepest matching path wins.
                            keys.addAll(annotation.names.sortedWith(SegmentCountComparator()))
                        }
                    }
                // Without SerialName or JsonNames, the property name itself is the lookup path.
                if (keys.isEmpty()) {
                    keys.add(name)
                }
                // Stays JsonNull when no key yields a value other than null or dummyObject.
                map[name] = JsonNull
                for (key in keys) {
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
        // With logging off, decoding failures surface only as a generic message with code -102.
        // Other errors, and any error when logging is on, go through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }
}
