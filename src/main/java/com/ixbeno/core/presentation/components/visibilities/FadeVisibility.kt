/*
 * Shows or hides its content with a fade between fully transparent and fully opaque, wrapping
 * Compose AnimatedVisibility. Callers drive it only by flipping visible, and the content lambda
 * runs in AnimatedVisibilityScope.
 */
package com.ixbeno.core.presentation.components.visibilities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FadeVisibility(
  visible: Boolean,
  modifier: Modifier = Modifier,
  durationMillis: Int = 500,
  content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
  // Enter and exit share one tween with no delay, so with the default 500 ms the content fades
  // from alpha 0 to 1 in half a second and fades back out in the same time.
  AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = fadeIn(
      initialAlpha = .0f,
      animationSpec = tween(
        durationMillis = durationMillis,
        delayMillis = 0,
      ),
    ),
    exit = fadeOut(
      targetAlpha = .0f,
      animationSpec = tween(
        durationMillis = durationMillis,
        delayMillis = 0,
      ),
    ),
    content = content,
  )
}
