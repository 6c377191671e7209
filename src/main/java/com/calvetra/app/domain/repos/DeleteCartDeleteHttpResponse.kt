/*
 * Sends a DELETE to the cart endpoint and decodes the JSON reply into a DonationCartModel wrapped
 * with the response headers. Before decoding, the reply is rebuilt into an object keyed by the
 * model's property names, looking up each property's SerialName or JsonNames keys through
 * JsonFlatter. The cached entry for the request path is removed only after decoding succeeds, and
 * an exception skips the removal.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.dontation.cart.DonationCartModel
import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.util.toMap

import kotlin.reflect.typeOf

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

public suspend fun StrapiService.deleteCartDeleteHttpResponse(): HttpResponse<DonationCartModel> {
  val requestData = StrapiRequestBuilder().apply {
    endpoint("/Cart")
  }
  val request = buildRequest(requestData, HttpMethod.Delete.value)
  // The path is read before sending so that the cache removal below uses the request's own path.
  val resolvedUrl = request.url.encodedPath
  val customModelVersion = requestData.modelSerializer?.modelVersion
  val requestTypeName = requestData.requestClassName
  request.method = HttpMethod.Delete
  val response = HttpStatement(request, httpClient).execute()
  val responseJson = response.body<JsonElement>()
  return run {
    // When the simple names match, Unit is returned and the body is neither logged nor parsed.
    val body = if (DonationCartModel::class.simpleName == Unit::class.simpleName) Unit as DonationCartModel else {
      if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) Logger("").log(responseJson.toString())
      run {
        val descriptor = serializer(typeOf<DonationCartModel>()).descriptor
        // Flatten the response so that each model field is found under its own name
        val parsed: JsonElement = when (responseJson) {
          is JsonObject -> {
            val map = LinkedHashMap<String, JsonElement>()
            // Properties are visited in declaration order, so the rebuilt object has one entry per
            // property.
            descriptor.elementNames.forEachIndexed { index, name ->
              val elementDescriptor = descriptor.getElementDescriptor(index)
              val keys = ArrayList<String>()
              descriptor.getElementAnnotations(index)
                .filter { it is JsonNames || it is SerialName }
                .forEach { annotation ->
                  if (annotation is SerialName) {
                    keys.add(annotation.value)
                  } else if (annotation is JsonNames) {
                    // Alias paths are sorted by their count of dot-separated segments, so for
                    // names total and cart.total, total is tried first and cart.total second.
                    keys.addAll(annotation.names.sortedWith(compareBy { it.split(".").size }))
                  }
                }
              // A property with neither annotation is looked up under its own name.
              if (keys.isEmpty()) keys.add(name)
              // Every property starts as null, so a field missing from the reply is still present
              // in the rebuilt object.
              map[name] = JsonNull
              for (key in keys) {
                val value = JsonFlatter.parse(key, responseJson, elementDescriptor)
                // A later key that resolves overwrites an earlier one, so with the sorting above
                // the deepest matching path wins.
                if (value != dummyObject && value != null) map[name] = value
              }
            }
            JsonObject(map)
          }
          is JsonArray -> JsonArray(responseJson.mapIndexed { index, item ->
            JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
          })
          else -> throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $responseJson", -1)
        }
        try {
          jsonWithIgnoredUnknownKeys.decodeFromString<DonationCartModel>(parsed.toString())
        } catch (e: Throwable) {
          // A decoding failure becomes a generic message with code -102 only when network logging
          // is off; any other failure, or any failure while logging is on, goes through
          // mapThrowable.
          throw if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE)
          ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102) else ErrorMapper.mapThrowable(e)
        }
      }
    }
    HttpResponse(body, response.headers.toMap())
  }.also {
    // Clear caches
    val identifier = resolvedUrl.split("/").lastOrNull()
    // The last path segment is used as the item identifier, so a path ending in /Cart gives Cart.
    deleteCachedItem(resolvedUrl, identifier, customModelVersion, requestTypeName)
  }
}
