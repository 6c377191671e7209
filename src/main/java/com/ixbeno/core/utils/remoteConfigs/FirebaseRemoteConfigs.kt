/*
 * Reads Firebase Remote Config strings and falls back to a JSON object of earlier values stored in
 * KmmPreference under one key. Every non-empty read rewrites that whole object with the key
 * updated. getLong and the force variants are built on getString, and the force variants fetch and
 * activate first.
 */
package com.ixbeno.core.utils.remoteConfigs

import com.ixbeno.core.domain.CoreConstants
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import dev.gitlive.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Remote Config values. Each value read is also kept in the preferences under
 * CACHED_REMOTE_CONFIGS, so a later start without a fetch still has it.
 */
class FirebaseRemoteConfigs(
    private val remoteConfig: FirebaseRemoteConfig,
    private val kmmPreference: KmmPreference,
) : IRemoteConfigs {

    override suspend fun init() {
        // Errors from fetch or activate, such as being offline, are swallowed, so init always
        // returns and the values stay as last activated.
        runCatching {
            // fetch without an interval follows the configured minimum fetch interval, so repeated
            // calls may not reach the server.
            remoteConfig.fetch()
            remoteConfig.activate()
        }
    }

    override fun getString(key: String): String? {
        // Remote Config returns an empty string for unknown keys, so empty counts as missing here.
        val value = remoteConfig.getValue(key).asString().takeIf { it.isNotEmpty() }
        // Each hit rewrites the stored JSON, even when the value did not change.
        if (value != null) cache(key, value)
        // The cache is read only on a miss. A key never seen before gives null.
        return value ?: cachedValues()[key]?.jsonPrimitive?.content
    }

    /**
     * Text that is not a whole number, such as "12a", gives null.
     */
    override fun getLong(key: String): Long? = getString(key)?.toLongOrNull()

    override suspend fun forceGetString(key: String): String? {
        // init waits for the fetch and activation, so a failed fetch still falls through to the
        // last active or cached value.
        init()
        return getString(key)
    }

    /**
     * Strict parsing accepts only "true" or "false"; "TRUE" or "1" give null.
     */
    override suspend fun forceGetBoolean(key: String): Boolean? = forceGetString(key)?.toBooleanStrictOrNull()

    /**
     * Missing or unparsable stored text reads as an empty object, so a bad cache never fails a
     * read.
     */
    private fun cachedValues(): JsonObject =
        kmmPreference.getString(CoreConstants.CACHED_REMOTE_CONFIGS)
            ?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
            ?: JsonObject(emptyMap())

    private fun cache(key: String, value: String) {
        // A read-modify-write of the whole map, where + replaces any existing entry for key.
        val values = JsonObject(cachedValues() + (key to JsonPrimitive(value)))
        kmmPreference.putString(CoreConstants.CACHED_REMOTE_CONFIGS, values.toString())
    }
}
