/*
 * Result of a video recording, carrying the saved video's path as a string.
 */
package com.ixbeno.core.presentation.camera.models

data class VideoRecordingResult(
    val videoPath: String,
)
