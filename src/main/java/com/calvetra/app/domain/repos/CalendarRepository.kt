/*
 * Fetches upcoming calendar events from a schedule endpoint that depends on the environment, and
 * turns them into CalendarEvent objects. getEvents builds a GET request through StrapiService and
 * runs it on the service's HTTP client. It then reshapes the raw JSON with JsonFlatter so nested
 * fields match the serializer's element names, and decodes it with a Json instance that ignores
 * unknown keys. getUpcomingSundayWorshipEvent calls getEvents and picks the first Sunday worship
 * event that has not yet ended, and ErrorMapper turns failures into app exceptions.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.models.calendar.CalendarEvent
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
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
import io.ktor.http.HttpMethod
import kotlinx.datetime.Clock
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

class CalendarRepository(
    private val strapiService: StrapiService,
    private val appEnvironment: AppEnvironment
) {
    companion object {
        /**
         * These two constants are compared to serviceType with exact, case-sensitive equality, so
         * any other spelling is not matched.
         */
        const val SUNDAY_MIDDAY_WORSHIP_SERVICE_TYPE = "Sunday Midday Worship Service"
        const val SUNDAY_MORNING_WORSHIP_SERVICE_TYPE = "Sunday Morning Worship Service"
    }

    suspend fun getEvents(): List<CalendarEvent> {
        // The when covers the four environments: both dev variants go to the test host and both
        // prod variants to the production host.
        val calendarUrl = when (appEnvironment) {
            is AppEnvironment.CalvetraDev, AppEnvironment.JomDev -> "https://lwch-content-test.lakewoodchurch.com/Schedule/Upcoming/1/100"
            is AppEnvironment.CalvetraProd, AppEnvironment.JomProd -> "https://content-api.lakewoodchurch.com/Schedule/Upcoming/1/100"
        }
        return executeRequestWithNetworkHandling {

            val request = StrapiRequestBuilder().apply {
                endpointFullUrl(calendarUrl)
                // The org query parameter comes from the environment, so the same code serves each
                // org.
                query("org", appEnvironment.org)
            }
            val requestBuilder = strapiService.buildRequest(
                request,
                HttpMethod.Get.value,
            )
            requestBuilder.method = HttpMethod.Get

            val response = HttpStatement(requestBuilder, strapiService.httpClient).execute()


            // The body is read as an untyped JsonElement so it can be reshaped before typed
            // decoding.
            val jsonResponse = response.body<JsonElement>()

            // The raw response is logged only at the ALL level.
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(jsonResponse.toString())
            }

            val descriptor = serializer<List<CalendarEvent>>().descriptor
            val elementNames = descriptor.elementNames
            // elementIndex is one counter shared by both branches and advanced once per element,
            // so each name or array item pairs with the descriptor element at the same position.
            var elementIndex = 0


            // Flatten nested response fields into the shape expected by the serializer
            val flatJsonElement = when (jsonResponse) {
                is JsonObject -> {
                    JsonObject(elementNames.associateWith { elementName ->
                        val nestedDescriptor = descriptor.getElementDescriptor(elementIndex++)
                        val searchPaths = mutableListOf<String>()


                        // elementIndex - 1 is used because the index was already advanced when the
                        // nested descriptor was read.
                        descriptor.getElementAnnotations(elementIndex - 1).filter {
                            it is JsonNames || it is SerialName
                        }.forEach { annotation ->
                            when (annotation) {
                                is SerialName -> {
                                    searchPaths.add(annotation.value)
                                }

                                is JsonNames -> {
                                    // Paths are sorted by depth and a later hit overwrites an
                                    // earlier one, so the deepest path that resolves wins. For
                                    // example, with "date" and "event.date" both resolving,
                                    // "event.date" is kept. A JsonNames hit also replaces a
                                    // SerialName hit, which was added first.
                                    searchPaths.addAll(annotation.names.sortedBy { it.split(".").size })
                                }
                            }
                        }


                        // With no naming annotations, the property's own element name is the only
                        // path tried.
                        if (searchPaths.isEmpty()) {
                            searchPaths.add(elementName)
                        }

                        // If no path resolves, the field is emitted as JsonNull.
                        var finalValue: JsonElement = JsonNull

                        searchPaths.forEach { keyPath ->
                            val output = JsonFlatter.parse(keyPath, jsonResponse, nestedDescriptor)
                            // Both dummyObject and null mean the path did not match, and they
                            // leave any earlier value in place.
                            if (output != dummyObject && output != null) {
                                finalValue = output
                            }
                        }

                        finalValue
                    })
                }

                is JsonArray -> {
                    // Each array item is flattened against its own element descriptor.
                    JsonArray(jsonResponse.map { jsonElement ->
                        val nestedDescriptor = descriptor.getElementDescriptor(elementIndex++)
                        JsonFlatter.parse(jsonElement, nestedDescriptor)
                    })
                }

                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $jsonResponse",
                    -1
                )
            }


            try {
                com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys.decodeFromString<List<CalendarEvent>>(
                    flatJsonElement.toString()
                )
            } catch (e: Throwable) {
                // Serialization failures show a generic message with code -102 only when logging
                // is NONE; at other levels the original error goes through mapThrowable.
                if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    throw ErrorMapper.mapToAppException(
                        "Oops, something went wrong. Please try again later.",
                        -102
                    )
                }
                throw ErrorMapper.mapThrowable(e)
            }

        }
    }


    suspend fun getUpcomingSundayWorshipEvent(): CalendarEvent? {
        // Each call makes a new network request, because nothing here is cached.
        val eventList = getEvents()
        // find returns the first match in response order. An event with no endTime, or one ending
        // exactly now, is skipped because the comparison is strict, and null is returned if
        // nothing matches.
        return eventList.find {
            (it.serviceType == SUNDAY_MIDDAY_WORSHIP_SERVICE_TYPE || it.serviceType == SUNDAY_MORNING_WORSHIP_SERVICE_TYPE
                    ) && it.endTime != null && it.endTime > Clock.System.now()
        }
    }
}
