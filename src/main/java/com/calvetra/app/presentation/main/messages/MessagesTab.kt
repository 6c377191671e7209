package com.calvetra.app.presentation.main.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.platform.multiplatformName

import com.calvetra.app.presentation.main.messages.components.MessagesContent
import com.ixbeno.core.presentation.base.BaseTabScreen

import kotlin.reflect.typeOf

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

object MessagesTab : BaseTabScreen<MessagesViewModel>() {

    private var viewModel: MessagesViewModel? = null

    @Composable
    override fun Content() {
        val viewModelTag = viewModelTag
        val store = remember(this) {
            ScreenLifecycleStore.get(this, typeOf<ScreenModelStore>()) { ScreenModelStore } as ScreenModelStore
        }
        // Screen models are stored per screen key, view model class and tag
        val modelKey = "$key:${MessagesViewModel::class.multiplatformName}:${viewModelTag ?: "default"}"
        val vm = remember(modelKey) {
            val storeKey = "$key:${MessagesViewModel::class.multiplatformName}:${viewModelTag ?: "default"}"
            // Marks this key as the most recent one before the lookup.
            store.lastScreenModelKey.value = storeKey
            val screenModels = store.screenModels
            // A model already stored under the same key is reused, so the view model survives
            // recomposition; Koin is only asked when none is stored.
            var model = screenModels[storeKey]
            if (model == null) {
                // Throws ClassCastException if the screen is not a KoinComponent.
                val component = this as KoinComponent
                model = lazy(KoinPlatformTools.defaultLazyMode()) {
                    // A scoped component resolves from its own scope; any other component uses the
                    // root scope.
                    val scope = if (component is KoinScopeComponent) {
                        component.scope
                    } else {
                        component.getKoin().scopeRegistry.rootScope
                    }
                    scope.get<MessagesViewModel>(MessagesViewModel::class, null, null)
                }.value
                screenModels[storeKey] = model
            }
            model as MessagesViewModel
        }
        viewModel = vm
        val viewState by vm.viewState
        MessagesContent(
            state = viewState,
            onEvent = vm::setEvent
        )
    }

    override fun onDisplayed() {
        // Does nothing until Content has run once, because viewModel is only assigned there.
        viewModel?.setEvent(MessagesContract.Event.Init)
    }
}
