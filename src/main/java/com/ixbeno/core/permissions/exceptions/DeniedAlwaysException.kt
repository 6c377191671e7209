package com.ixbeno.core.permissions.exceptions

import com.ixbeno.core.permissions.enums.Permission

/** The user refused the permission for good; only the system settings can grant it now. */
class DeniedAlwaysException(permission: Permission) : DeniedException(permission)
