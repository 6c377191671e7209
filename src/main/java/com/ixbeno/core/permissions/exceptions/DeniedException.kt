package com.ixbeno.core.permissions.exceptions

import com.ixbeno.core.permissions.enums.Permission

/** The user refused the permission this time; asking again may show the dialog. */
open class DeniedException(val permission: Permission) : Exception("Permission $permission was denied")
