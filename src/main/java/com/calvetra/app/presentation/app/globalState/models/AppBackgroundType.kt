/*
 * Background types the app can show; NO_BG is the only value.
 */
package com.calvetra.app.presentation.app.globalState.models

enum class AppBackgroundType {
    NO_BG,
}
