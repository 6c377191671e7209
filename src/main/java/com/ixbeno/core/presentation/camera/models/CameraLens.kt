/*
 * Two-value enum naming the front and back camera lens.
 */
package com.ixbeno.core.presentation.camera.models

enum class CameraLens {
    FRONT,
    BACK
}
