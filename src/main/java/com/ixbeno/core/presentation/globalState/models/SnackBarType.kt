/*
 * The two snack bar kinds; SnackBarParams defaults to ERROR.
 */
package com.ixbeno.core.presentation.globalState.models

enum class SnackBarType {
    ERROR, SUCCESS
}
