/*
 * Maps each app-level permission to the Android permissions it needs.
 */
package com.ixbeno.core.permissions.enums

enum class Permission(val androidPermissions: List<String>) {
    CAMERA(listOf(android.Manifest.permission.CAMERA)),
}
