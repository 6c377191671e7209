/*
 * Checks and requests runtime permissions; bind must supply an activity before grantPermission can
 * show a dialog.
 */
package com.ixbeno.core.permissions

import androidx.fragment.app.FragmentActivity
import com.ixbeno.core.permissions.enums.Permission

interface IPermissionManager {
    fun isPermissionGranted(permission: Permission): Boolean

    /** Asks the user; throws DeniedException, DeniedAlwaysException or RequestCanceledException. */
    suspend fun grantPermission(permission: Permission)

    /** Gives the manager the activity that shows the permission dialogs. */
    fun bind(activity: FragmentActivity)
}
