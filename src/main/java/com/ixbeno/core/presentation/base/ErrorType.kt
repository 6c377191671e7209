/*
 * Selects how showError reports a failure: a popup, a snackbar, or nothing.
 */
package com.ixbeno.core.presentation.base

public enum class ErrorType {
    Popup,
    SnackBar,
    NoError,
}
