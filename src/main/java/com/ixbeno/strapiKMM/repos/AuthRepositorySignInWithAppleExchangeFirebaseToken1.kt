/*
 * Signs a user in by posting an identity token and profile metadata to the "/firebase-auth"
 * endpoint without authentication, then turns the JSON reply into an AuthResponse. The request
 * function attaches a single JSON body, executes the request through the service's httpClient and
 * passes the response to parseToType. The parser reads the raw JSON and rebuilds an object keyed
 * by the target type's element names, looking up each candidate source key through JsonFlatter. It
 * then decodes that object with a Json instance that ignores unknown keys, and decoding failures
 * are rethrown through ErrorMapper.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.auth.ProfileMetadata
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.RequestContent
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.AuthResponse
import com.ixbeno.strapikmm.model.FirebaseAuthRequest
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer

internal suspend fun StrapiService.signInWithAppleExchangeFirebaseToken(
  idToken: String,
  profileMetadata: ProfileMetadata,
): AuthResponse<JsonElement> {
  val builder = StrapiRequestBuilder()
  builder.endpoint("/firebase-auth")
  builder.authenticated(false)
  val request = FirebaseAuthRequest(idToken, profileMetadata)
  // a request may carry only a single body
  if (builder.contents.any { it is RequestContent.Body }) {
    throw ErrorMapper.mapToAppException(
      message = "You can pass only one body data inside the request",
      code = -1,
    )
  }
  builder.header(HttpHeaders.ContentType, "application/json")
  // The body is encoded once here with the default Json and stored next to the request object, so
  // the payload is fixed before the request is built.
  val encoded = Json.encodeToString(FirebaseAuthRequest.serializer(), request)
  builder.contents.add(RequestContent.Body(request, encoded))
  val requestBuilder = buildRequest(builder, HttpMethod.Post.value)
  // The method is set on the built request in addition to being passed to buildRequest.
  requestBuilder.method = HttpMethod.Post
  val response = HttpStatement(requestBuilder, httpClient).execute()
  return parseToType(response)
}

@OptIn(ExperimentalSerializationApi::class)
internal suspend fun StrapiService.parseToType(
  response: HttpResponse,
): AuthResponse<JsonElement> {
  if (AuthResponse::class.simpleName == Unit::class.simpleName) {
    return Unit as Any as AuthResponse<JsonElement>
  } else {
    // The body is first read as an untyped JsonElement so it can be reshaped before typed
    // decoding.
    val parsed = response.body<JsonElement>()
    // The raw payload is logged only at the ALL level.
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
      Logger("").log(parsed.toString())
    }
    val descriptor = serializer<AuthResponse<JsonElement>>().descriptor
    // flatten the JSON according to the serial names of the target type
    val flattened: JsonElement = if (parsed is JsonObject) {
      val map = LinkedHashMap<String, JsonElement>()
      // Candidate keys for each element come from its SerialName and JsonNames annotations, with
      // JsonNames sorted by ascending dot-segment count, so for ["data.user", "user"] the order is
      // "user", then "data.user".
      descriptor.elementNames.forEachIndexed { index, name ->
        val elementDescriptor = descriptor.getElementDescriptor(index)
        val keys = mutableListOf<String>()
        descriptor.getElementAnnotations(index)
          .filter { it is JsonNames || it is SerialName }
          .forEach { annotation ->
            if (annotation is SerialName) {
              keys.add(annotation.value)
            } else if (annotation is JsonNames) {
              keys.addAll(annotation.names.sortedBy { it.split(".").size })
            }
          }
        // Without annotations, the element's own serial name is the only key tried.
        if (keys.isEmpty()) {
          keys.add(name)
        }
        // JsonNull is the default, so every element of the descriptor appears in the rebuilt
        // object even when no key resolves.
        map[name] = JsonNull
        for (key in keys) {
          val value = JsonFlatter.parse(key, parsed, elementDescriptor)
          // Later keys overwrite earlier hits, so the deeper path wins when several keys resolve;
          // a dummyObject or null result keeps the previous value.
          if (value != dummyObject && value != null) {
            map[name] = value
          }
        }
      }
      JsonObject(map)
    } else {
      if (parsed !is JsonArray) {
        throw ErrorMapper.mapToAppException(
          message = "Malformed JSON passed to parser, expected object or array but got $parsed",
          code = -1,
        )
      }
      // Each array item is reshaped with the element descriptor at the same index.
      JsonArray(parsed.mapIndexed { index, item ->
        JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
      })
    }
    try {
      return jsonWithIgnoredUnknownKeys.decodeFromString<AuthResponse<JsonElement>>(
        flattened.toString()
      )
    } catch (e: Throwable) {
      // With logging set to NONE, a SerializationException becomes a generic message with code
      // -102; any other case is passed to ErrorMapper.mapThrowable.
      throw when (e) {
        is SerializationException -> {
          if (NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            ErrorMapper.mapToAppException(
              message = "Oops, something went wrong. Please try again later.",
              code = -102,
            )
          } else ErrorMapper.mapThrowable(e)
        }
        else -> ErrorMapper.mapThrowable(e)
      }
    }
  }
}
