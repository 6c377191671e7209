/*
 * Serializable generic envelope that holds one payload under a data key.
 */
package com.ixbeno.strapikmm.model

import kotlinx.serialization.Serializable

@Serializable
class DataWrapper<T>(
    val data: T
)
