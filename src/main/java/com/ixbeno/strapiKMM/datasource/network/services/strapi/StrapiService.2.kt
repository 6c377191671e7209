package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.errorhandling.AppException
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.errorhandling.errortype.isNetworkException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * Lenient decoding: unknown fields are skipped, and coerceInputValues makes a null or unknown enum
 * value for a non-nullable property fall back to its default instead of failing.
 */
val JsonWithIgnoredUnknownKeys = Json {
    ignoreUnknownKeys = true
    useAlternativeNames = true
    encodeDefaults = false
    explicitNulls = false
    coerceInputValues = true
}

inline fun <reified T> JsonElement.convert(): T {
    return try {
        JsonWithIgnoredUnknownKeys.decodeFromString(
            JsonWithIgnoredUnknownKeys.serializersModule.serializer(),
            toString()
        )
    } catch (ex: Throwable) {
        // With logging off, parse failures reach the user only as the generic -102 message;
        // otherwise the real error is mapped through.
        if (ex is SerializationException && NetworkLogLevel.NONE == NetworkLogConfiguration.logLevel)
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        else
            throw ErrorMapper.mapThrowable(ex)
    }
}

suspend inline fun <T> executeRequestWithNetworkHandling(block: suspend () -> T) =
    try {
        block()
    } catch (ex: Throwable) {
        // Network failures are checked first, so they always get the connection message (4232);
        // other AppExceptions pass through unchanged.
        when {
            ex.isNetworkException -> throw ErrorMapper.mapToAppException("Hmm, there seems to be a problem with your internet connection.", 4232)
            ex is AppException -> throw ex
            NetworkLogConfiguration.shouldShowActualErrorMessages -> throw ErrorMapper.mapThrowable(ex)
            else -> throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", 4222)
        }
    }
