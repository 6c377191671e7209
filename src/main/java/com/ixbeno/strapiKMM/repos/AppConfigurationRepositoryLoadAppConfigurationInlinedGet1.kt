/*
 * Fetches the app configuration from the "/app-configuration" endpoint as a GET request and
 * decodes it into a DataWrapper of the caller's reified type. The raw JSON body is reshaped
 * against the serializer descriptor of DataWrapper<T> with JsonFlatter, then decoded with
 * jsonWithIgnoredUnknownKeys. The global NetworkLogConfiguration level controls both raw-body
 * logging and how decode failures are reported.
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
import com.ixbeno.strapikmm.model.DataWrapper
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
 * Get the global app configuration for this project.
 * @param appConfigurationQueryBuilder Customize your query
 */
public suspend inline fun <reified T> StrapiServiceGetAppConfigurationInlinedGet1(
  service: StrapiService,
  noinline appConfigurationQueryBuilder: StrapiQueryBuilder.() -> Unit,
): DataWrapper<T> {
  val requestBuilder = StrapiRequestBuilder()
  requestBuilder.endpoint("/app-configuration")
  requestBuilder.strapiQueryBuilder(appConfigurationQueryBuilder)
  // The method string goes to buildRequest, and the HttpMethod is then also set on the built
  // request before it executes.
  val request = service.buildRequest(requestBuilder, HttpMethod.Get.value)
  request.method = HttpMethod.Get
  val response = HttpStatement(request, service.httpClient).execute()
  // The body is read as a generic JsonElement so it can be reshaped before typed decoding.
  val element = response.call.body<JsonElement>()

  if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
    Logger("").log(element.toString())
  }

  // Flatten the Strapi response so it matches the structure of the target serializer
  val descriptor = serializer<DataWrapper<T>>().descriptor
  // Objects are rebuilt key by key from the target descriptor, arrays item by item, and any other
  // JSON value becomes an app exception with code -1.
  val flattened: JsonElement = when (element) {
    is JsonObject -> {
      val map = LinkedHashMap<String, JsonElement>()
      descriptor.elementNames.forEachIndexed { index, name ->
        val elementDescriptor = descriptor.getElementDescriptor(index)
        val candidates = mutableListOf<String>()
        // Candidate keys come from SerialName values and from JsonNames sorted shortest first, in
        // annotation order.
        descriptor.getElementAnnotations(index)
          .filter { it is JsonNames || it is SerialName }
          .forEach { annotation ->
            when (annotation) {
              is SerialName -> candidates.add(annotation.value)
              is JsonNames -> candidates.addAll(annotation.names.sortedBy { it.length })
            }
          }
        // With no naming annotations, the property's own name is the only key tried.
        if (candidates.isEmpty()) {
          candidates.add(name)
        }
        // JsonNull is the default, so a field with no parseable candidate decodes as null instead
        // of being absent.
        map[name] = JsonNull
        // The loop does not stop at the first match, so the last candidate that parses wins; with
        // JsonNames("a", "abc"), "abc" overrides "a" when both resolve.
        for (candidate in candidates) {
          val parsed = JsonFlatter.parse(candidate, element, elementDescriptor)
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
      "Malformed JSON passed to parser, expected object or array but got $element",
      -1
    )
  }

  try {
    val json = jsonWithIgnoredUnknownKeys
    return json.decodeFromString(json.serializersModule.serializer<DataWrapper<T>>(), flattened.toString())
  } catch (e: Throwable) {
    // A SerializationException is turned into a generic message with code -102 only when logging
    // is NONE; any other throwable goes through mapThrowable.
    if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
      throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
    }
    throw ErrorMapper.mapThrowable(e)
  }
}
