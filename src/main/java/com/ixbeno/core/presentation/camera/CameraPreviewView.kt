/*
 * Embeds a CameraX PreviewView in Compose and connects it to the engine. The view is remembered,
 * so the instance that AndroidView displays is the same one passed to startCamera. Both effects
 * are keyed on Unit and run once on entry, first init with the lifecycle owner and then
 * startCamera.
 */
package com.ixbeno.core.presentation.camera

import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CameraPreviewView(
    modifier: Modifier = Modifier, cameraEngine: CameraEngine
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(Unit) {
        cameraEngine.init(owner = lifecycleOwner)
    }

    val previewView: PreviewView = remember { PreviewView(context) }

    AndroidView(
        modifier = modifier,
        factory = { previewView }
    )

    LaunchedEffect(Unit) {
        cameraEngine.startCamera(previewView = previewView)
    }
}
