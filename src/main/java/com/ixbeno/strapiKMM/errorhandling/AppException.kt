package com.ixbeno.strapikmm.errorhandling

/**
 * The one error type the network layer throws; httpCode is set for server replies.
 */
class AppException(
    val errorCode: Int?,
    val errorMessage: String?,
    val httpCode: Int? = null,
) : Exception(errorMessage)
