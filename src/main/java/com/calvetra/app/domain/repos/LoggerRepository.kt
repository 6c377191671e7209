/*
 * Sends a log record to a remote HTTP endpoint in the background, but only when a remote config
 * flag is on. `log` launches a coroutine, reads the flag, and builds a POST request. The request
 * carries org, isError and endpoint as query parameters and the response text as a JSON body. It
 * goes out through `strapiService`'s client and request builder. Every throwable is caught and
 * dropped, so callers get no result and see no failure.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.AppEnvironment
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.RequestContent
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.executeRequestWithNetworkHandling
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

class LoggerRepository(
    private val strapiService: StrapiService,
    val environment: AppEnvironment,
    private val remoteConfig: IRemoteConfigs
) {

    /**
     * `log` returns at once; the request runs later on a `GlobalScope` coroutine, which is not
     * bound to the caller's lifecycle and can outlive it.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun log(response: String, isError: Boolean, endpoint: String) {
        GlobalScope.launch {
            try {
                // A null from `forceGetBoolean` counts as disabled, so nothing is sent unless the
                // flag is explicitly true.
                val isLoggingEnabled = remoteConfig.forceGetBoolean("isLoggingEnabled") ?: false
                if (isLoggingEnabled) {
                    // Anything thrown inside this block, including the mapped exceptions below,
                    // reaches the outer catch and is discarded.
                    executeRequestWithNetworkHandling {
                        val builder = StrapiRequestBuilder()
                        builder.endpointFullUrl("https://webhook.site/YOUR_WEBHOOK_ID")
                        builder.query("org", environment.org)
                        // The boolean goes on the query as the text "true" or "false".
                        builder.query("isError", isError.toString())
                        builder.query("endpoint", endpoint)
                        // The body is a one-key JSON object, so a response of ok encodes to
                        // {"response":"ok"}.
                        val data = mapOf("response" to response)
                        // `contents` must hold at most one `Body`, so any `Body` already present
                        // stops the request before the one below is added.
                        for (content in builder.contents) {
                            if (content is RequestContent.Body) {
                                throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
                            }
                        }
                        builder.header(HttpHeaders.ContentType, "application/json")
                        // The default `Json` instance is used, so its default settings apply to
                        // the encoding.
                        val format: StringFormat = Json
                        val encoded = format.encodeToString(data)
                        builder.contents.add(RequestContent.Body(data, encoded))
                        val httpClient = strapiService.httpClient
                        // The POST method is passed to `buildRequest` and set again on the
                        // returned builder before the request is executed.
                        val requestBuilder = strapiService.buildRequest(builder, HttpMethod.Post.value)
                        requestBuilder.method = HttpMethod.Post
                        // `execute` sends the request and waits for its response.
                        val httpResponse = HttpStatement(requestBuilder, httpClient).execute()
                        // A Unit result needs no body parsing
                        if (Unit::class.simpleName == Unit::class.simpleName) {
                            return@executeRequestWithNetworkHandling Unit
                        }
                        val element = httpResponse.body<JsonElement>()
                        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                            Logger("").log(element.toString())
                        }
                        // The descriptor of the target type gives the property names and
                        // annotations that drive the flattening below.
                        val descriptor = serializer(typeOf<Unit>()).descriptor
                        val flattened: JsonElement = if (element is JsonObject) {
                            val map = LinkedHashMap<String, JsonElement>()
                            descriptor.elementNames.forEachIndexed { index, name ->
                                val elementDescriptor = descriptor.getElementDescriptor(index)
                                val names = mutableListOf<String>()
                                descriptor.getElementAnnotations(index)
                                    .filter { it is JsonNames || it is SerialName }
                                    .forEach { annotation ->
                                        if (annotation is SerialName) {
                                            names.add(annotation.value)
                                        } else if (annotation is JsonNames) {
                                            // `JsonNames` keys are sorted by dot-segment count, so
                                            // "c" is tried before "a.b"; a later key that parses
                                            // overwrites an earlier one, so "a.b" wins when both
                                            // parse.
                                            names.addAll(annotation.names.sortedBy { it.split(".").size })
                                        }
                                    }
                                // With no `SerialName` or `JsonNames`, the property's own name is
                                // the lookup key.
                                if (names.isEmpty()) {
                                    names.add(name)
                                }
                                // Each property starts as `JsonNull`, so a key that matches
                                // nothing still appears in the flattened object.
                                map[name] = JsonNull
                                for (key in names) {
                                    val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                                    // Results equal to `dummyObject` or null mean the key did not
                                    // match and leave the current value as it is.
                                    if (parsed != dummyObject && parsed != null) {
                                        map[name] = parsed
                                    }
                                }
                            }
                            JsonObject(map)
                        } else {
                            // A top-level value that is neither object nor array, such as a bare
                            // string, ends parsing with an exception.
                            if (element !is JsonArray) {
                                throw ErrorMapper.mapToAppException(
                                    "Malformed JSON passed to parser, expected object or array but got $element",
                                    -1
                                )
                            }
                            // Array items are parsed in order, each against the element descriptor
                            // at its own index.
                            JsonArray(element.mapIndexed { index, item ->
                                JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                            })
                        }
                        try {
                            jsonWithIgnoredUnknownKeys.decodeFromString<Unit>(flattened.toString())
                        } catch (e: Throwable) {
                            // When the network log level is `NONE`, a `SerializationException`
                            // becomes a generic message with code -102; any other throwable goes
                            // through `mapThrowable`.
                            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
                            }
                            throw ErrorMapper.mapThrowable(e)
                        }
                    }
                }
            }catch (t: Throwable){
                // Ignore, it was logging
            }
        }
    }
}
