package com.calvetra.app.presentation.auth.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.platform.multiplatformName
import com.calvetra.app.presentation.auth.register.components.RegisterContent
import com.ixbeno.core.presentation.base.BaseScreen
import kotlin.reflect.typeOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

object RegisterScreen : BaseScreen<RegisterViewModel>() {
    @Composable
    override fun Content() {
        // Resolves the view model from the screen's model store, creating it through Koin on first use
        val screen: BaseScreen<RegisterViewModel> = this
        val viewModelTag = screen.viewModelTag
        val store = remember(screen) {
            ScreenLifecycleStore.get(screen, typeOf<ScreenModelStore>()) { ScreenModelStore } as ScreenModelStore
        }
        // A null tag falls back to "default"; equal keys share one stored view model.
        val key = "${screen.key}:${RegisterViewModel::class.multiplatformName}:${viewModelTag ?: "default"}"
        val vm = remember(key) {
            store.lastScreenModelKey.value = key
            // The view model is built only when the key is absent from the store.
            store.screenModels.getOrPut(key) {
                val component = screen as KoinComponent
                lazy(KoinPlatformTools.defaultLazyMode()) {
                    // Scoped components resolve from their own scope, others from the root scope.
                    val scope = if (component is KoinScopeComponent) {
                        component.scope
                    } else {
                        component.getKoin().scopeRegistry.rootScope
                    }
                    scope.get<RegisterViewModel>(RegisterViewModel::class, null, null)
                }.value
            } as RegisterViewModel
        }
        // A constant key runs this once when the screen enters composition, so Init is not resent
        // on recomposition.
        LaunchedEffect("side-effects_key") {
            vm.setEvent(RegisterContract.Event.Init)
        }
        val state = vm.viewState.value

        RegisterContent(
            state = state,
            onEvent = vm::setEvent,
        )
    }
}
