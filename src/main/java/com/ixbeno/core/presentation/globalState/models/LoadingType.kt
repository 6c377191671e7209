/*
 * Kinds of loading overlay held in loadingState, NoLoading meaning none; every kind but the Lottie
 * pair is a singleton.
 */
package com.ixbeno.core.presentation.globalState.models

import dev.icerock.moko.resources.AssetResource

/**
 * The loading overlay CoreAppContent draws; the blocking kinds also swallow touches.
 */
sealed class LoadingType {
    data object NoLoading : LoadingType()
    data object HiddenBlocking : LoadingType()
    data object PrimaryCircular : LoadingType()
    data object PrimaryCircularBlocking : LoadingType()
    data object SecondaryCircular : LoadingType()
    data object SecondaryCircularBlocking : LoadingType()
    /**
     * The animation asset is optional and null by default.
     */
    data class Lottie(val anim: AssetResource? = null) : LoadingType()
    data class LottieBlocking(val anim: AssetResource? = null) : LoadingType()
}
