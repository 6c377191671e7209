package com.ixbeno.core.presentation.camera

import com.ixbeno.core.permissions.IPermissionManager

/** What a screen holds to show a camera preview: the engine, and the permissions it needs. */
class CameraController(
    val permissionManager: IPermissionManager,
    val cameraEngine: CameraEngine,
)
