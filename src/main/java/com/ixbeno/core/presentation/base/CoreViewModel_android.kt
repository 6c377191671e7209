/*
 * Reads an AppException's code and message; both code getters return the same errorCode.
 */
package com.ixbeno.core.presentation.base

import com.ixbeno.strapikmm.errorhandling.AppException

public fun AppException.getHttpErrorCode(): Int? = errorCode
public fun AppException.getErrorCode(): Int? = errorCode
public fun AppException.getErrorMessage(): String? = errorMessage
