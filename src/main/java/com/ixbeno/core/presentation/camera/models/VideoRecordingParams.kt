/*
 * Parameters for a video recording, currently just the output file name, which defaults to
 * recorded_video.mp4.
 */
package com.ixbeno.core.presentation.camera.models

data class VideoRecordingParams(
    val fileName: String = "recorded_video.mp4"
)
