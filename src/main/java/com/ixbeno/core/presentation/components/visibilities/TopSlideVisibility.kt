/*
 * Slides its content down into view from above and back up out of view, wrapping Compose
 * AnimatedVisibility, with one tween duration shared by both directions.
 */
package com.ixbeno.core.presentation.components.visibilities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TopSlideVisibility(
  visible: Boolean,
  modifier: Modifier = Modifier,
  durationMillis: Int = 700,
  content: @Composable AnimatedVisibilityScope.() -> Unit
) {
  // The offset lambdas receive the content's full height, and negating it starts the content one
  // height above its place, so a 120 px bar moves from y = -120 to 0 over the default 700 ms.
  AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = slideInVertically(
      animationSpec = tween(
        durationMillis = durationMillis,
        delayMillis = 0
      ),
      initialOffsetY = { -it }
    ),
    exit = slideOutVertically(
      animationSpec = tween(
        durationMillis = durationMillis,
        delayMillis = 0,
      ),
      targetOffsetY = { -it }
    ),
    content = content,
  )
}
