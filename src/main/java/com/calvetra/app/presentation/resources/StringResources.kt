package com.calvetra.app.presentation.resources

import dev.icerock.moko.resources.StringResource

/**
 * This holds text that differs between the Jom and Calvetra implementations. New members need
 * adding to both.
 */
interface StringResources {
    val appName: StringResource
}
