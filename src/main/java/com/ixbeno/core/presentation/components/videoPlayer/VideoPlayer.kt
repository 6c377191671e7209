/*
 * Hosts a platform VideoView in Compose beside three remembered states: whether the first frame
 * has rendered, the view itself, and the URL last handed to it. The factory builds the view once
 * and gives the caller a VideoPlayerController; update loads a URL only when it differs from the
 * last one; the info listener flips rendering to lift the preview; leaving the composition stops
 * playback.
 */
package com.ixbeno.core.presentation.components.videoPlayer

import android.media.MediaPlayer
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.ixbeno.core.presentation.components.images.AppImage
import com.ixbeno.core.presentation.theme.CoreTheme

/** Plays and pauses the VideoPlayer it was handed from. */
class VideoPlayerController internal constructor(private val videoView: VideoView) {
    /**
     * Both calls go straight to the VideoView, so they act on whatever URL the view holds at the
     * time.
     */
    fun play() = videoView.start()
    fun pause() = videoView.pause()
}

/**
 * Plays videoUrl in the platform VideoView. The preview image covers it until the first frame,
 * the header title (not in fullscreen) sits on top, and with controls the platform media
 * controller shows on taps, or at once with showControlsInstantly, and hides after the delay.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    videoId: String,
    videoUrl: String?,
    videoTitle: String? = null,
    videoPlayerTopHeaderTitle: String? = null,
    previewImageUrl: String? = null,
    isFullscreen: Boolean = false,
    withControls: Boolean = true,
    showControlsInstantly: Boolean = false,
    onControllerCreated: (VideoPlayerController) -> Unit = {},
    autoHideControlsDelayMillis: Int = 3000,
) {
    // False until the player reports its first rendered frame, and reset for each new URL so the
    // preview covers the view again.
    val rendering = remember { mutableStateOf(false) }
    val videoView = remember { mutableStateOf<VideoView?>(null) }
    // Guards update, which runs on recompositions, so the same URL is not set twice.
    val loadedUrl = remember { mutableStateOf<String?>(null) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                VideoView(context).apply {
                    // A VideoView takes focus when built, and focus moves the pager it sits in.
                    isFocusable = false
                    clearFocus()
                    // The factory runs once per view, so later changes to videoId, withControls or
                    // showControlsInstantly don't reach it.
                    tag = videoId
                    val mediaController = if (withControls) MediaController(context) else null
                    mediaController?.setAnchorView(this)
                    // Without controls the view gets a null controller.
                    setMediaController(mediaController)
                    setOnPreparedListener {
                        if (showControlsInstantly) mediaController?.show(autoHideControlsDelayMillis)
                    }
                    setOnInfoListener { _, what, _ ->
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) rendering.value = true
                        // Returning false marks the info event as not handled.
                        false
                    }
                    videoView.value = this
                    // Called once, from the factory, not on later recompositions.
                    onControllerCreated(VideoPlayerController(this))
                }
            },
            // The same view, and so the same controller, takes each new videoUrl.
            update = { view ->
                if (videoUrl != loadedUrl.value) {
                    loadedUrl.value = videoUrl
                    rendering.value = false
                    // A null URL is recorded and resets rendering but sets nothing on the view.
                    videoUrl?.let { view.setVideoURI(Uri.parse(it)) }
                }
            },
        )
        if (!rendering.value && previewImageUrl != null) {
            AppImage(modifier = Modifier.fillMaxSize(), url = previewImageUrl)
        }
        (videoPlayerTopHeaderTitle ?: videoTitle)?.takeIf { !isFullscreen }?.let {
            // The header title wins over videoTitle; in fullscreen neither is drawn.
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoreTheme.spacings.paddingLarge),
                color = CoreTheme.colors.white,
                style = CoreTheme.typography.bodyMedium,
            )
        }
    }
    // Keyed on Unit, so it is set up once and stops playback only when the player leaves the
    // composition.
    DisposableEffect(Unit) {
        onDispose { videoView.value?.stopPlayback() }
    }
}
