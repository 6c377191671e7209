package com.ixbeno.strapikmm.util

import kotlinx.coroutines.flow.Flow

/**
 * A Flow handed out by repositories.
 */
class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin

fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> = CommonFlow(this)
