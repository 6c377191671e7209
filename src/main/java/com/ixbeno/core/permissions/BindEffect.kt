/*
 * Binds an IPermissionManager to the current activity, again only when the manager or activity
 * changes; the extension form calls the same function.
 */
package com.ixbeno.core.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity

/**
 * Binds the permission manager to the activity of this composition, so grantPermission can ask
 * the user.
 */
@Composable
fun BindEffect(permissionManager: IPermissionManager) {
    val activity = LocalContext.current as? FragmentActivity ?: return
    LaunchedEffect(permissionManager, activity) {
        permissionManager.bind(activity)
    }
}

/**
 * The JVM name keeps this extension apart from the top-level BindEffect, whose JVM signature is
 * the same.
 */
@JvmName("bindEffectOf")
@Composable
fun IPermissionManager.BindEffect() = BindEffect(this)
