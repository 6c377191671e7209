package com.ixbeno.core.presentation.base

import com.ixbeno.strapikmm.datasource.network.services.strapi.getJsonWithIgnoredUnknownKeys
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

public const val SIDE_EFFECTS_KEY: String = "side-effects_key"

/**
 * Returns message to code. -1 marks blank input, non-object JSON or a parse failure.
 */
private fun extractErrorCodeAndMessage(jsonString: String): Pair<String, Int> {
    if (jsonString.trim().isEmpty()) return "" to -1

    return try {
        val json = getJsonWithIgnoredUnknownKeys().parseToJsonElement(jsonString)
        (json as? JsonObject)?.let {
            val message = it["message"]?.jsonPrimitive?.content.orEmpty()
            // A missing or non-numeric code gives 0, not -1.
            val code = it["code"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            message to code
        } ?: (jsonString to -1)
    } catch (e: Throwable) {
        // This also catches a non-primitive field. The raw text becomes the message.
        jsonString to -1
    }
}
