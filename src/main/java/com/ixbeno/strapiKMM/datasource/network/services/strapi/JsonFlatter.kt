/*
 * A recursive reshaper. The key overload walks a dotted path and hands the value it finds to the
 * element overload. For a class, the element overload builds one entry per descriptor property by
 * trying that property's paths through the key overload again; for a list, it reshapes each item.
 * The two extension functions allow receiver-style calls, and their JVM names keep them apart from
 * the plain overloads.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Returned by JsonFlatter.parse for a path that is not in the JSON.
 */
val dummyObject: JsonElement = JsonObject(mapOf("\u0000dummyObject" to JsonNull))

/**
 * Reshapes nested (Strapi) JSON into the shape of a serial descriptor: each property is looked up
 * under its dotted @JsonNames paths, e.g. "data.attributes.title", or else under its own name.
 */
@OptIn(ExperimentalSerializationApi::class)
object JsonFlatter {
    /**
     * The value at the dotted path key, reshaped for descriptor, or dummyObject if the path is
     * not there.
     */
    fun parse(key: String, element: JsonElement, descriptor: SerialDescriptor): JsonElement? {
        // fold starts at element and steps one segment per object. A missing segment, or a
        // non-object in the way, returns dummyObject from parse at once. For example, "data.title"
        // on {"data":{"title":"x"}} reaches "x".
        val value = key.split(".").fold(element) { current, segment ->
            (current as? JsonObject)?.get(segment) ?: return dummyObject
        }
        // The value found is reshaped for the property's own descriptor, so nested classes and
        // lists recurse.
        return parse(value, descriptor)
    }

    /**
     * Reshapes an object for a class descriptor and each item of an array for a list descriptor;
     * anything else is kept as it is.
     */
    fun parse(element: JsonElement, descriptor: SerialDescriptor): JsonElement = when {
        // A property none of whose paths resolve gets JsonNull. A path that is present but holds
        // JSON null still counts as resolved. A JsonObject under any other kind, such as a map,
        // passes through unchanged.
        element is JsonObject && (descriptor.kind == StructureKind.CLASS || descriptor.kind == StructureKind.OBJECT) ->
            JsonObject(descriptor.elementNames.mapIndexed { index, name ->
                val paths = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>()
                    .flatMap { it.names.sortedWith(DotCountComparator()) }
                    .ifEmpty { listOf(name) }
                // The last path that resolves wins, so a deeper alias overrides a shallower one.
                name to paths.fold(JsonNull as JsonElement) { current, path ->
                    parse(path, element, descriptor.getElementDescriptor(index)).takeIf { it != dummyObject && it != null } ?: current
                }
            }.toMap())
        // All items share the list descriptor's single element descriptor at index 0.
        element is JsonArray && descriptor.kind == StructureKind.LIST ->
            JsonArray(element.map { parse(it, descriptor.getElementDescriptor(0)) })
        else -> element
    }

    // On the JVM this extension compiles to parse(String, JsonElement, SerialDescriptor), the same
    // signature as the key overload, so it needs its own name.
    @JvmName("parseKey")
    fun String.parse(element: JsonElement, descriptor: SerialDescriptor): JsonElement? = parse(this, element, descriptor)

    // The receiver becomes the first parameter, which would match parse(JsonElement,
    // SerialDescriptor) without the rename.
    @JvmName("parseElement")
    fun JsonElement.parse(descriptor: SerialDescriptor): JsonElement = parse(this, descriptor)
}
