package com.ixbeno.core.utils.remoteConfigs

import kotlin.reflect.KClass

/**
 * Values the app reads from remote configuration. The plain getters read the values already
 * fetched (or the last ones cached on this device); the force getters fetch first.
 */
interface IRemoteConfigs {
    suspend fun init()

    fun getString(key: String): String?

    fun getLong(key: String): Long?

    suspend fun forceGetString(key: String): String?

    suspend fun forceGetBoolean(key: String): Boolean?
}

/**
 * KClass handle for IRemoteConfigs, named like the phoneNumber one.
 */
val Class: KClass<IRemoteConfigs> = IRemoteConfigs::class
