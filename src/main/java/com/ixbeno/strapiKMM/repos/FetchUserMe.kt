/*
 * Fetches the user at the users/me endpoint and decodes the response into a caller-chosen type T.
 * A StrapiRequestBuilder is built with the optional query block and sent through the service's
 * HTTP client. The raw JSON is then reshaped using T's serial descriptor. For an object, each
 * property is looked up through JsonFlatter by its SerialName or JsonNames paths; for an array,
 * each item is parsed against the element descriptor at its own index. The reshaped JSON is
 * decoded with jsonWithIgnoredUnknownKeys, and decoding failures are mapped to AppException.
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

@Throws(AppException::class)
suspend inline fun <reified T> fetchUserMe(
    service: StrapiService,
    noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit = EmptyQueryBuilder
): T {
  val requestBuilder =
      StrapiRequestBuilder().apply {
        endpoint("/users/me")
        strapiQueryBuilder(userQueryBuilder)
      }
  val response =
      service.httpClient.get(service.buildRequest(requestBuilder, HttpMethod.Get.value))
  val jsonElement =
      response.body<JsonElement>().apply {
        // The raw response is logged only when the log level is ALL.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) Logger("").log(this.toString())
      }
  // Element names follow the declared property order, so each name's index also selects its
  // element descriptor and annotations.
  val descriptor = serializer<T>().descriptor
  val filteredKeys = descriptor.elementNames
  // Flatten the response to the shape described by T's serial descriptor
  val filteredJsonElement: JsonElement =
      when (jsonElement) {
        is JsonObject -> {
          val map = LinkedHashMap<String, JsonElement>()
          filteredKeys.forEachIndexed { index, name ->
            val elementDescriptor = descriptor.getElementDescriptor(index)
            // Each candidate that parses overwrites the previous one, so the last match wins.
            // JsonNames are sorted by segment count, fewest first, so "a.b.c" is tried after "a"
            // and takes precedence when it is found.
            val candidateNames = mutableListOf<String>()
            descriptor
                .getElementAnnotations(index)
                .filter { it is JsonNames || it is SerialName }
                .forEach { annotation ->
                  when (annotation) {
                    is SerialName -> candidateNames.add(annotation.value)
                    is JsonNames ->
                        candidateNames.addAll(
                            annotation.names.sortedWith(SegmentCountComparator()))
                  }
                }
            // With no annotations, the property's own serial name is the only path tried.
            if (candidateNames.isEmpty()) candidateNames.add(name)
            // JsonNull keeps a property with no match present in the output.
            map[name] = JsonNull
            candidateNames.forEach { candidate ->
              val parsed = JsonFlatter.parse(candidate, jsonElement, elementDescriptor)
              // dummyObject and null both mean "not found" and leave the earlier value in place.
              if (parsed != dummyObject && parsed != null) map[name] = parsed
            }
          }
          JsonObject(map)
        }
        is JsonArray ->
            JsonArray(
                jsonElement.mapIndexed { index, item ->
                  JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                })
        else ->
            throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $jsonElement", -1)
      }

  return try {
    jsonWithIgnoredUnknownKeys.decodeFromString(
        jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>(),
        filteredJsonElement.toString(),
    )
  } catch (throwable: Throwable) {
    // A serialization error becomes a generic message with code -102 only when logging is NONE;
    // otherwise the original throwable goes through mapThrowable.
    if (throwable is SerializationException &&
        NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE)
        throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
    throw ErrorMapper.mapThrowable(throwable)
  }
}
