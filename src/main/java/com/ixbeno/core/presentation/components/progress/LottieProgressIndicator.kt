/*
 * Shows a looping Lottie animation from an asset, centered in a box that fills the parent; when
 * clickable is true, the box takes taps with an empty handler so content underneath cannot be
 * pressed.
 */
package com.ixbeno.core.presentation.components.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable
import com.ixbeno.core.utils.extensions.rememberLottieComposition
import com.ixbeno.coreApp.MR
import dev.icerock.moko.resources.AssetResource
import io.github.alexzhirkevich.compottie.LottieAnimation
import io.github.alexzhirkevich.compottie.animateLottieCompositionAsState

@Composable
fun LottieProgressIndicator(
    modifier: Modifier = Modifier,
    resource: AssetResource = MR.assets.loading_indicator_anim_json,
    clickable: Boolean = false,
    size: Dp = CoreTheme.spacings.lottieProgressSize,
) {
    val composition by rememberLottieComposition(resource)

    // Asking for Int.MAX_VALUE iterations makes the animation repeat for as long as it stays on
    // screen.
    val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)


    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                // No-op click handler that swallows touches behind the indicator
                if (clickable) Modifier.noRippleClickable {

                } else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // Progress goes in as a lambda, so the state is read when the animation draws, not in this
        // composable's body; size limits only the animation, while the box still fills the space.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(size)
        )
    }
}
