/*
 * Shows the camera preview only after the camera permission is granted. The permission manager
 * comes from the current Koin scope. On first composition it is checked, requested only if
 * missing, and then checked again. Until that state turns true, an empty Box with the same
 * modifier keeps the layout space. After that, the controller's engine is passed to
 * CameraPreviewView.
 */
package com.ixbeno.core.presentation.camera

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixbeno.core.permissions.IPermissionManager
import com.ixbeno.core.permissions.enums.Permission
import org.koin.compose.currentKoinScope

@Composable
fun CameraPreview(modifier: Modifier = Modifier, cameraController: CameraController) {
    val scope = currentKoinScope()
    // Keyed on the scope, so the manager is looked up again only when the Koin scope changes, not
    // on every recomposition.
    val manager = remember(scope) { scope.get<IPermissionManager>() }
    val isCameraPermissionGranted = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        isCameraPermissionGranted.value = manager.isPermissionGranted(Permission.CAMERA)
        // Request the permission only when it is missing; failures are logged and the state is re-checked below
        if (!isCameraPermissionGranted.value) {
            runCatching { manager.grantPermission(Permission.CAMERA) }.onFailure { it.printStackTrace() }
        }

        isCameraPermissionGranted.value = manager.isPermissionGranted(Permission.CAMERA)
    }

    if (isCameraPermissionGranted.value) CameraPreviewView(
        modifier = modifier,
        cameraController.cameraEngine
    ) else Box(modifier = modifier)
}
