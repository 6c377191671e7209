// Stand-in for Compottie (io.github.alexzhirkevich.compottie), the Lottie player: it hands on to
// the served com.airbnb.android:lottie-compose, which loads, animates and draws the composition.
package io.github.alexzhirkevich.compottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

typealias LottieComposition = com.airbnb.lottie.LottieComposition
typealias LottieCompositionResult = com.airbnb.lottie.compose.LottieCompositionResult
typealias LottieAnimationState = com.airbnb.lottie.compose.LottieAnimationState

/** Where a composition comes from: its JSON text. */
sealed interface LottieCompositionSpec {
    data class JsonString(val jsonString: String) : LottieCompositionSpec
}

@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult =
    com.airbnb.lottie.compose.rememberLottieComposition(
        when (spec) {
            is LottieCompositionSpec.JsonString -> com.airbnb.lottie.compose.LottieCompositionSpec.JsonString(spec.jsonString)
        }
    )

@Composable
fun animateLottieCompositionAsState(composition: LottieComposition?, iterations: Int = 1): LottieAnimationState =
    com.airbnb.lottie.compose.animateLottieCompositionAsState(composition, iterations = iterations)

@Composable
fun LottieAnimation(composition: LottieComposition?, progress: () -> Float, modifier: Modifier = Modifier) =
    com.airbnb.lottie.compose.LottieAnimation(composition, progress, modifier)
