package com.calvetra.app.presentation.main.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.platform.multiplatformName
import com.calvetra.app.presentation.main.container.components.MainContent
import com.ixbeno.core.presentation.base.BaseScreen
import kotlin.reflect.typeOf
import org.koin.core.component.inject

object MainScreen : BaseScreen<MainViewModel>() {
    @OptIn(InternalVoyagerApi::class)
    @Composable
    override fun Content() {
        val tag = viewModelTag
        // The store is looked up once per screen instance. The cast relies on the factory
        // returning ScreenModelStore.
        val store = remember(this) {
            ScreenLifecycleStore.get(this, typeOf<ScreenModelStore>()) { ScreenModelStore } as ScreenModelStore
        }
        // The view model is kept in the screen model store, keyed by screen, class and tag
        val viewModelKey = "$key:${MainViewModel::class.multiplatformName}:${tag ?: "default"}"
        // With a null tag, the key ends in ":default". getOrPut reuses a view model already stored
        // under this key, so one is only injected the first time the key is seen.
        val viewModel = remember(viewModelKey) {
            store.lastScreenModelKey.value = viewModelKey
            store.screenModels.getOrPut(viewModelKey) { inject<MainViewModel>().value } as MainViewModel
        }

        // The constant key makes this run once each time the screen enters composition, not on
        // every recomposition.
        LaunchedEffect("side-effects_key") { viewModel.setEvent(MainContract.Event.Init) }

        MainContent(viewModel.viewState.value, viewModel::setEvent)

        // This is also keyed by a constant, so ScreenAppeared is sent once per entry. Nothing
        // needs undoing on dispose.
        DisposableEffect("side-effects_key") {
            viewModel.setEvent(MainContract.Event.ScreenAppeared)
            onDispose {}
        }
    }
}
