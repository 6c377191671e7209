package com.calvetra.app.presentation.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.platform.multiplatformName

import com.calvetra.app.presentation.splash.components.SplashContent
import com.ixbeno.core.presentation.base.BaseScreen

import kotlin.reflect.typeOf

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class SplashScreen : BaseScreen<SplashViewModel>() {

    @Composable
    override fun Content() {
        val tag = viewModelTag
        // Keying on this screen means the store lookup runs once per screen instance, not on every
        // recomposition.
        val screenModelStore = remember(this) {
            ScreenLifecycleStore.get(this, typeOf<ScreenModelStore>()) { ScreenModelStore }
        }
        // With a null tag the key ends in ":default", so all untagged lookups share one entry per
        // screen key.
        val viewModelKey = "$key:${SplashViewModel::class.multiplatformName}:${tag ?: "default"}"
        // Reuses the stored view model for this key, or creates it through Koin on first use
        val viewModel = remember(viewModelKey) {
            // The last-used key is recorded before the lookup, even when an existing model is
            // reused.
            screenModelStore.lastScreenModelKey.value = viewModelKey
            screenModelStore.screenModels.getOrPut(viewModelKey) {
                val koinComponent: KoinComponent = this
                // The lazy is read at once, so the model is created inside getOrPut.
                lazy(KoinPlatformTools.defaultLazyMode()) {
                    // Screens without their own Koin scope resolve from the root scope.
                    val scope = if (koinComponent is KoinScopeComponent) {
                        koinComponent.scope
                    } else {
                        koinComponent.getKoin().scopeRegistry.rootScope
                    }
                    scope.get<SplashViewModel>(SplashViewModel::class, null, null)
                }.value
            } as SplashViewModel
        }
        // The constant key means Init is sent once on entering composition, not again on
        // recomposition.
        LaunchedEffect("side-effects_key") {
            viewModel.setEvent(SplashContract.Event.Init)
        }
        val viewState = viewModel.viewState.value
        SplashContent(viewState, viewModel::setEvent)
        // ScreenAppeared fires once per entry, and nothing is undone on dispose.
        DisposableEffect("side-effects_key") {
            viewModel.setEvent(SplashContract.Event.ScreenAppeared)
            onDispose {}
        }
    }
}
