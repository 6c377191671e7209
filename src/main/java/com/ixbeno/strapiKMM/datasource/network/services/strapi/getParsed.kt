/*
 * Performs a GET built from a StrapiRequestBuilder lambda, reshapes the JSON reply against the
 * serial descriptor of T, then decodes it into T. Objects are rebuilt property by property from
 * each property's aliases through JsonFlatter, and arrays are rebuilt item by item. Unexpected
 * JSON shapes and decoding failures surface as ErrorMapper exceptions.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.request.get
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
 * Method that provides a generic way to make JSON calls to a server
 *
 **/
suspend inline fun <reified T> StrapiService.get(noinline requestBuilder: StrapiRequestBuilder.() -> Unit = StrapiServiceGetDefault): T {
    // The lambda configures a fresh StrapiRequestBuilder, which buildRequest turns into a GET; the
    // body is read as a generic JsonElement so it can be reshaped before typed decoding.
    val json = httpClient.get(buildRequest(StrapiRequestBuilder().apply(requestBuilder), HttpMethod.Get.value)).body<JsonElement>()
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(json.toString())
    }
    val descriptor = serializer<T>().descriptor
    val elements = descriptor.elementNames
    val flatted =
        if (json is JsonObject) JsonObject(
            elements.mapIndexed { index, element ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                // Holds the keys to try for this property, in the order the fold visits them.
                val aliases = mutableListOf<String>()
                val specificAnnotations = descriptor.getElementAnnotations(index).filter {
                    it is JsonNames || it is SerialName
                }
                specificAnnotations.forEach {
                    if (it is SerialName) {
                        aliases.add(it.value)
                    } else if (it is JsonNames) {
                        // Ascending dot count puts the deepest paths last, so they win the fold
                        // when they resolve; for example "title" is tried before
                        // "data.attributes.title".
                        aliases.addAll(it.names.sortedWith(DotCountComparator()))
                    }
                }
                if (aliases.isEmpty()) {
                    // Without annotations, the property's own serial name is the only key tried.
                    aliases.add(element)
                }
                // The last alias that resolves to a real value wins
                val propertyJson = aliases.fold(JsonNull as JsonElement) { acc, key ->
                    val parsed = JsonFlatter.parse(key, json , elementDescriptor)
                    // A null or dummyObject result keeps the earlier value, so a property with no
                    // resolving alias stays JsonNull.
                    if (parsed == dummyObject || parsed == null) {
                        acc
                    }
                    else {
                        parsed
                    }
                }
                // The output key is the serial name, so decoding matches the property whichever
                // alias supplied the value.
                element to propertyJson
            }.toMap()
        ) else if (json is JsonArray) {
            JsonArray(
                json.mapIndexed { index, jsonElement ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    // The item at index i is parsed with descriptor element i.
                    JsonFlatter.parse(jsonElement, elementDescriptor)
                }
            )
        } else {
            throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $json", -1)
        }

    try {
        return jsonWithIgnoredUnknownKeys.decodeFromString(
            flatted.toString()
        )
    } catch (e: Throwable) {
        // A SerializationException is replaced by a generic message only when logging is NONE;
        // every other failure goes through mapThrowable.
        throw if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        } else {
            ErrorMapper.mapThrowable(e)
        }
    }
}
