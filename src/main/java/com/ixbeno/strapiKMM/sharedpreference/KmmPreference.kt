/*
 * Wraps two private SharedPreferences files, one for plain values and one for values marked
 * secure. Each read returns null, or the given default, when a key is absent.
 */
package com.ixbeno.strapikmm.sharedpreference

import android.content.Context

/**
 * Key-value storage in Android's SharedPreferences named appStorageName; secure values are kept in
 * a separate file of their own.
 */
class KmmPreference(context: Context, appStorageName: String) {
    private val preferences = context.getSharedPreferences(appStorageName, Context.MODE_PRIVATE)
    /**
     * Kept apart from plain values, so reading or clearing one set never touches the other.
     */
    private val securePreferences = context.getSharedPreferences("$appStorageName.secure", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * apply() updates memory at once and writes to disk in the background; a null value removes
     * the key.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getSecureString(key: String): String? = securePreferences.getString(key, null)

    fun putSecureString(key: String, value: String?) = securePreferences.edit().putString(key, value).apply()

    fun getBool(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBool(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun clearValue(key: String) = preferences.edit().remove(key).apply()

    fun clearSecureValue(key: String) = securePreferences.edit().remove(key).apply()
}
