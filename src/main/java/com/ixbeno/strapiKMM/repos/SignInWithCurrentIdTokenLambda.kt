/*
 * Fetches the current Strapi user from /users/me and decodes it into the caller's serializable
 * type T. The caller's query builder is applied to the request first. The JSON response is then
 * reshaped. For an object, each property in T's descriptor is looked up under its candidate keys
 * through JsonFlatter and written into a new object. For an array, each item is passed to
 * JsonFlatter. The reshaped JSON is then decoded, and any failure is converted by ErrorMapper into
 * an app exception.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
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

/**
 * Reification lets serializer<T>() be resolved here, and userQueryBuilder must be noinline because
 * it is passed on as a value to strapiQueryBuilder.
 */
suspend inline fun <reified T : Any> signInWithCurrentIdTokenLambda(
    service: StrapiService, noinline userQueryBuilder: (StrapiQueryBuilder) -> Unit
): T {

    //------------------//

    // Build the request for the current user
    val strapiId = StrapiRequestBuilder().apply {
        endpoint("/users/me")
        strapiQueryBuilder(userQueryBuilder)
    }

    //------------------//

    //  Build and execute HTTP request
    val request = service.buildRequest(strapiId, HttpMethod.Get.value)
    // The body is read as a generic JsonElement rather than T so keys can be remapped before
    // decoding.
    return service.httpClient.get(request).body<JsonElement>()
        .let { element ->
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                // The raw response, before reshaping, is logged only at the ALL level.
                Logger("").log(element.toString())
            }
            // The rebuilt object contains only the properties listed in T's descriptor, so any
            // other keys in the response are dropped.
            val descriptor = serializer<T>().descriptor
            // Anything other than an object or array, such as a bare primitive or null, is
            // rejected with code -1.
            when (element) {
                is JsonObject -> {
                    // LinkedHashMap keeps the properties in descriptor order.
                    val map = LinkedHashMap<String, JsonElement>()
                    descriptor.elementNames.forEachIndexed { index, name ->
                        val elementDescriptor = descriptor.getElementDescriptor(index)
                        // Candidate keys come from @SerialName / @JsonNames, falling back to the property name
                        val keys = mutableListOf<String>()
                        // JsonNames candidates are sorted by dot-segment count, so
                        // ["attributes.name", "name"] becomes ["name", "attributes.name"].
                        descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                when (annotation) {
                                    is SerialName -> keys.add(annotation.value)
                                    is JsonNames -> keys.addAll(annotation.names.sortedBy { it.split(".").size })
                                }
                            }
                        // A property without either annotation is looked up only by its own serial
                        // name.
                        if (keys.isEmpty()) {
                            keys.add(name)
                        }
                        // Defaulting to JsonNull keeps a property in the output, explicitly null,
                        // when none of its keys match.
                        map[name] = JsonNull
                        // Every key is tried and later matches overwrite earlier ones, so among
                        // the sorted JsonNames the one with the most segments that yields a value
                        // wins.
                        for (key in keys) {
                            val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                            // A result equal to dummyObject or null counts as no match and leaves
                            // the previous value in place.
                            if (parsed != dummyObject && parsed != null) {
                                map[name] = parsed
                            }
                        }
                    }
                    JsonObject(map)
                }
                is JsonArray -> JsonArray(element.mapIndexed { index, item ->
                    JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                })
                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $element", -1
                )
            }
        }
        .let { element ->
            try {
                jsonWithIgnoredUnknownKeys.decodeFromString<T>(element.toString())
            } catch (throwable: Throwable) {
                // At log level NONE a SerializationException becomes a generic message with code
                // -102. Any other throwable, or any throwable at other log levels, goes through
                // mapThrowable.
                throw if (throwable is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE)
                    ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
                else ErrorMapper.mapThrowable(throwable)
            }
        }

}
