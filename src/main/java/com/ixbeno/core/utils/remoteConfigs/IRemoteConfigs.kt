package com.ixbeno.core.utils.remoteConfigs

import kotlin.reflect.KClass

/**
 * KClass handle for IRemoteConfigs, named like the phoneNumber one.
 */
val Class: KClass<IRemoteConfigs> = IRemoteConfigs::class
