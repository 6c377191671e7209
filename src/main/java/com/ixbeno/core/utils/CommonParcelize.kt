package com.ixbeno.core.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Runtime retention keeps this marker readable through reflection. It takes no parameters.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CommonParcelize()
