/*
 * Posts to the cart checkout endpoint through the StrapiService client and returns a
 * DonationCartModel paired with the response headers. The reply is read as a raw JsonElement and
 * optionally logged. It is then rebuilt into a flat object keyed by the model's serial descriptor,
 * where JsonFlatter looks up each field under its SerialName, its JsonNames aliases or its own
 * element name. The rebuilt JSON is decoded with jsonWithIgnoredUnknownKeys, and failures are
 * converted through ErrorMapper.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.dontation.cart.DonationCartModel
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

suspend fun checkoutHttpResponse(service: StrapiService): com.ixbeno.strapikmm.model.HttpResponse<com.calvetra.app.domain.models.dontation.cart.DonationCartModel> {
    val builder = com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder()
    builder.endpoint("/Cart/Checkout")
    
    val httpClient = service.httpClient
    val requestBuilder = service.buildRequest(builder, io.ktor.http.HttpMethod.Post.value)
    requestBuilder.method = io.ktor.http.HttpMethod.Post
    val httpResponse = HttpStatement(requestBuilder, httpClient).execute()
    if (DonationCartModel::class.simpleName == "Unit") {
        return com.ixbeno.strapikmm.model.HttpResponse(Unit as DonationCartModel, httpResponse.headers.toMap())
    }
    
    val jsonElement = httpResponse.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(jsonElement.toString())
    }
    // The descriptor decides which keys are looked up, so response fields that the model does not
    // declare are never copied into the flattened object.
    val descriptor = serializer<DonationCartModel>().descriptor
    // Resolve every model field from its serial name or alternative names in the nested Strapi JSON
    val flattenedJsonElement: JsonElement = when (jsonElement) {
        is JsonObject -> {
            val map = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                // Candidate paths are gathered in annotation order, and JsonNames aliases are
                // sorted so that paths with fewer dotted segments come first.
                val names = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        when (annotation) {
                            is SerialName -> names.add(annotation.value)
                            is JsonNames -> names.addAll(annotation.names.sortedWith(DotSegmentComparator()))
                        }
                    }
                // A field with neither annotation is looked up only under its own element name.
                if (names.isEmpty()) {
                    names.add(name)
                }
                // Seeding JsonNull keeps the key present when no candidate resolves, so the
                // decoder sees an explicit null for that field.
                map[name] = JsonNull
                // Every candidate is tried, and each usable hit overwrites the one before it, so
                // the last name that resolves wins. For example, aliases "id" and
                // "data.attributes.id" sort to that order (1 segment, then 3), and if both resolve
                // the three-segment value is kept. Results equal to dummyObject, or null, leave
                // the earlier value in place.
                names.forEach { key ->
                    val parsed = JsonFlatter.parse(key, jsonElement, elementDescriptor)
                    if (parsed != dummyObject && parsed != null) {
                        map[name] = parsed
                    }
                }
            }
            JsonObject(map)
        }
        is JsonArray -> JsonArray(jsonElement.mapIndexed { index, element ->
            JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
        })
        else -> throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $jsonElement", -1)
    }
    val parsedElement = try {
        com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys.decodeFromString(DonationCartModel.serializer(), flattenedJsonElement.toString())

    } catch (e: Throwable) {
        // With logging set to NONE, serialization errors surface as a generic message with code
        // -102. Any other failure, or any failure while logging is on, is passed to mapThrowable.
        if (e is SerializationException && com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration.logLevel == com.ixbeno.strapikmm.datasource.network.NetworkLogLevel.NONE) {
            throw com.ixbeno.strapikmm.errorhandling.ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }else{
            throw com.ixbeno.strapikmm.errorhandling.ErrorMapper.mapThrowable(e)
        }
    }
    
    return com.ixbeno.strapikmm.model.HttpResponse(parsedElement, httpResponse.headers.toMap())
}
