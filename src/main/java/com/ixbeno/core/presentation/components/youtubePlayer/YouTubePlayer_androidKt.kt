/*
 * Embeds a YouTube video in Compose by wrapping the library's YouTubePlayerView in an AndroidView.
 * The view, its player listener and its iframe options are remembered across recompositions. The
 * view is initialized by hand in the AndroidView factory, and once the player reports ready it
 * loads the video from the start. Entering fullscreen moves the fullscreen view into the player
 * view and locks the activity to landscape, and orientation changes are reported to the caller. On
 * disposal the listener is removed, the view released and orientation unlocked, while host resume
 * and pause drive playback.
 */
package com.ixbeno.core.presentation.components.youtubePlayer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ixbeno.core.utils.extensions.OnLifecycleEvent
import com.ixbeno.strapikmm.util.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

private val logger = Logger("YoutubePlayer")

@Composable
fun YouTubePlayer(
    modifier: Modifier,
    videoId: String,
    onLandscapeMode: (Boolean) -> Unit
) {

    val configuration = LocalConfiguration.current

    // Keyed on orientation, so the caller is told once on first composition and again after each
    // rotation.
    LaunchedEffect(configuration.orientation) {
        onLandscapeMode(configuration.orientation == ORIENTATION_LANDSCAPE)
    }

    val context = LocalContext.current
    val activity = context as? Activity

    // Set in onReady and cleared on dispose; while it is null, the lifecycle play and pause calls
    // below are skipped.
    var player: YouTubePlayer? = null

    var theFullScreenView: View? = null
    val youTubePlayerView = remember { YouTubePlayerView(context) }

    // Add fullscreen listener
    LaunchedEffect(youTubePlayerView) {
        youTubePlayerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                // Kept so that onExitFullscreen can remove the same view it added.
                theFullScreenView = fullscreenView
                youTubePlayerView.addView(fullscreenView)
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            override fun onExitFullscreen() {
                theFullScreenView?.let { youTubePlayerView.removeView(it) }
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        })
    }

    // Remembered so that onDispose removes the same instance that was registered; it captures the
    // videoId of the first composition.
    val youtubePlayerListener = remember {
        object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                player = youTubePlayer
                youTubePlayer.loadVideo(videoId, 0f)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                logger.log("iFramePlayer Error Reason = $error")
            }
        }
    }
    // Only the builder is remembered; build() runs once, inside the AndroidView factory.
    val playerOptions = remember {
        IFramePlayerOptions.Builder()
            .autoplay(1)
            .controls(1)
            .rel(0)
            .ivLoadPolicy(0)
            .ccLoadPolicy(0)
            .modestBranding(0)
            .fullscreen(1)
    }
    AndroidView(
        factory = {
            youTubePlayerView.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Automatic initialization is turned off so that the view is initialized here with
                // the custom options.
                enableAutomaticInitialization = false
                initialize(youtubePlayerListener, playerOptions.build())
            }


        },
        modifier = modifier
            .background(Color.DarkGray),
    )

    // Release resources on unmount
    DisposableEffect(Unit) {
        // The listener is removed before release, and the orientation lock is cleared in case the
        // view is disposed while in fullscreen.
        onDispose {
            youTubePlayerView.removeYouTubePlayerListener(youtubePlayerListener)
            youTubePlayerView.release()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            player = null
        }
    }

    // Calls go through the nullable player, so nothing happens before onReady or after disposal.
    OnLifecycleEvent(onResume = {
        player?.play()
    }, onPause = {
        player?.pause()
    })

}
