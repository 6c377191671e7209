/*
 * Converts any failure into an AppException, reading unsuccessful replies through the app's
 * registered errorClass.
 */
package com.ixbeno.strapikmm.errorhandling

import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * Turns failures into AppException. errorClass is the app's error body type, used to read the
 * body of an unsuccessful reply.
 */
object ErrorMapper {
    /**
     * Must be set before errors are mapped; while it is null, every reply keeps its raw body as
     * the message.
     */
    var errorClass: KClass<out SerializableNetworkError>? = null

    fun mapToAppException(message: String, code: Int): AppException = AppException(code, message)

    /**
     * An AppException passes through unchanged; anything else gets code -1 and its message, or its
     * toString when it has none.
     */
    fun mapThrowable(throwable: Throwable): AppException =
        throwable as? AppException ?: AppException(-1, throwable.message ?: throwable.toString())

    /**
     * Reads an unsuccessful reply's body as errorClass; a body that does not decode keeps its text.
     * An unauthorised reply (401) keeps its status as the code, which starts the auth-error recovery.
     */
    @OptIn(InternalSerializationApi::class)
    fun mapHttpError(httpCode: Int, body: String): AppException {
        val error = errorClass?.let {
            // A failed decode, including one for a class with no serializer, yields null instead
            // of throwing.
            runCatching { jsonWithIgnoredUnknownKeys.decodeFromString(it.serializer(), body) }.getOrNull()
        }
        // E.g. a 422 whose body decodes to code 12 with no httpCode gives AppException(12,
        // message, 422); a 401 with the same body gives AppException(401, message, 401).
        return if (error != null && httpCode != 401) AppException(error.code, error.errorMessage, error.httpCode ?: httpCode)
        else AppException(httpCode, error?.errorMessage ?: body, httpCode)
    }
}
