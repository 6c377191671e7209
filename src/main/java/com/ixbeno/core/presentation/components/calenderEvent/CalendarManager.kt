/*
 * Holds a context and the permission manager behind the ICalendarManager type.
 */
package com.ixbeno.core.presentation.components.calenderEvent

import android.content.Context
import com.ixbeno.core.permissions.IPermissionManager

class CalendarManager(
    private val context: Context,
    private val permissionManager: IPermissionManager,
) : ICalendarManager
