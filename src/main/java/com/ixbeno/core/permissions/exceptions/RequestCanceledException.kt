package com.ixbeno.core.permissions.exceptions

import com.ixbeno.core.permissions.enums.Permission

/** The request ended without an answer, or a newer request replaced it. */
class RequestCanceledException(val permission: Permission) : Exception("Request for $permission was canceled")
