/*
 * Shows a camera preview. init stores the lifecycle owner, then startCamera gets the process
 * camera provider, attaches a new Preview to the given view, and binds it to that owner for the
 * front or back lens.
 */
package com.ixbeno.core.presentation.camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ixbeno.core.presentation.camera.models.CameraLens
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Runs the CameraX preview of the chosen lens for the lifecycle given to init.
 */
class CameraEngine(
    private val context: Context,
    private val cameraLensParam: CameraLens,
) {
    private var owner: LifecycleOwner? = null

    fun init(owner: LifecycleOwner) {
        this.owner = owner
    }

    suspend fun startCamera(previewView: PreviewView) {
        // If init was never called, this returns and no preview starts.
        val owner = owner ?: return
        // Waits for the provider future on the main executor, so get() returns without blocking.
        val provider = suspendCancellableCoroutine { continuation ->
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener({ continuation.resume(future.get()) }, ContextCompat.getMainExecutor(context))
        }
        val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
        val selector = if (cameraLensParam == CameraLens.FRONT) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        // Drops use cases left from an earlier call before binding the new preview.
        provider.unbindAll()
        provider.bindToLifecycle(owner, selector, preview)
    }
}
