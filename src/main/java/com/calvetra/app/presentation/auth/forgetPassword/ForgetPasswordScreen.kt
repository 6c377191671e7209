package com.calvetra.app.presentation.auth.forgetPassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.platform.multiplatformName
import cafe.adriel.voyager.core.screen.Screen
import com.calvetra.app.presentation.auth.forgetPassword.components.ForgetPasswordContent
import com.ixbeno.core.presentation.base.BaseScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import kotlin.reflect.typeOf

object ForgetPasswordScreen : BaseScreen<ForgetPasswordViewModel>() {
    /**
     * simpleName is null for anonymous or local classes, so the tag falls back to an empty string.
     */
    private val tag = this::class.simpleName ?: ""
    override fun getScreenTag() = tag

    @Composable
    override fun Content() {
        val viewModel: ForgetPasswordViewModel = rememberForgetPasswordViewModel()
        val state = viewModel.viewState.value

        // The constant key runs this once each time the screen enters composition. The view model
        // ignores repeated Init events.
        LaunchedEffect("side-effects_key") {
            viewModel.setEvent(ForgetPasswordContract.Event.Init)
        }

        ForgetPasswordContent(
            state = state,
            onEvent = viewModel::setEvent
        )
    }

    // Resolves the view model from the screen's model store, creating it through Koin on first use.
    @Composable
    private fun rememberForgetPasswordViewModel(): ForgetPasswordViewModel {
        val screen: Screen = this
        val viewModelTag = viewModelTag
        val modelStore = remember(screen) {
            ScreenLifecycleStore.get(screen, typeOf<ScreenModelStore>()) { ScreenModelStore } as ScreenModelStore
        }
        // A null view model tag becomes "default", so untagged lookups on one screen share one
        // instance.
        val key = "${screen.key}:${ForgetPasswordViewModel::class.multiplatformName}:${viewModelTag ?: "default"}"
        return remember(key) {
            modelStore.lastScreenModelKey.value = key
            modelStore.screenModels.getOrPut(key) {
                val component = screen as KoinComponent
                // The lazy is read at once, so only the resolved view model is stored. Koin is
                // queried only when the key is missing.
                lazy(KoinPlatformTools.defaultLazyMode()) {
                    val scope = if (component is KoinScopeComponent) {
                        component.scope
                    } else {
                        component.getKoin().scopeRegistry.rootScope
                    }
                    scope.get<ForgetPasswordViewModel>(null, null)
                }.value
            } as ForgetPasswordViewModel
        }
    }
}
