/*
 * Exposes the AppViewModel KClass as a top-level value named Class.
 */
package com.calvetra.app.presentation.app.app

import kotlin.reflect.KClass

val Class: KClass<AppViewModel> = AppViewModel::class
