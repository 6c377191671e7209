package com.ixbeno.core.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks a class for Parcelize (the build names it as Parcelize's additional annotation). Runtime
 * retention keeps this marker readable through reflection. It takes no parameters.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CommonParcelize()
