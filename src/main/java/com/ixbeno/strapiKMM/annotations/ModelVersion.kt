/*
 * Tags a serializable class with an integer model version and reads it back through its
 * serializer's descriptor, falling back to 1 when the class carries no such annotation.
 */
package com.ixbeno.strapikmm.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialInfo

@OptIn(ExperimentalSerializationApi::class)
@SerialInfo
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelVersion(val version: Int)

// serializer<MyModel>().modelVersion
val <T> KSerializer<T>.modelVersion: Int
    get() = (descriptor.annotations
        .firstNotNullOfOrNull { it as? ModelVersion })?.version ?: 1
