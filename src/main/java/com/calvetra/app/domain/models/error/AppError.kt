/*
 * Decodes a server error body from PascalCase JSON keys into a SerializableNetworkError, where
 * errorMessage takes exceptionMessage, else message, else a fixed fallback, so an empty object
 * still yields text.
 */
package com.calvetra.app.domain.models.error

import com.ixbeno.strapikmm.errorhandling.SerializableNetworkError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppError(
    @SerialName("ExceptionMessage")
    val exceptionMessage: String? = null,
    @SerialName("ExceptionType")
    val exceptionType: String? = null,
    @SerialName("Message")
    val message: String? = null,
) : SerializableNetworkError {
    /**
     * Fixed error code for app errors
     */

    override val code: Int?
        get() = -43

    /**
     * The error message from the server
     */
    override val errorMessage: String
        get() = exceptionMessage ?: message ?: "Unknown error"
    /**
     * A constant 400, independent of the real response status.
     */
    override val httpCode: Int?
        get() = 400
}
