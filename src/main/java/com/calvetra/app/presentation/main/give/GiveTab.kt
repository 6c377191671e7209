package com.calvetra.app.presentation.main.give

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.platform.multiplatformName

import com.calvetra.app.presentation.main.give.components.GiveContent
import com.ixbeno.core.presentation.base.BaseTabScreen

import kotlin.reflect.typeOf

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object GiveTab : BaseTabScreen<GiveViewModel>() {

    /**
     * Held so the tab callbacks can reach the model outside composition. It stays null until
     * Content first runs, so earlier callbacks are dropped.
     */
    private var viewModel: GiveViewModel? = null

    @Composable
    override fun Content() {
        val tag = viewModelTag
        val store = remember(this) {
            ScreenLifecycleStore.get(this, typeOf<ScreenModelStore>()) { ScreenModelStore } as ScreenModelStore
        }
        // Screen models are kept in Voyager's store per screen key, model type and tag
        val modelKey = "$key:${GiveViewModel::class.multiplatformName}:${tag ?: "default"}"
        val screenModel = remember(modelKey) {
            store.lastScreenModelKey.value = modelKey
            // getOrPut returns the stored model when the key exists, so Koin builds one model per
            // key and it survives recomposition.
            store.screenModels.getOrPut(modelKey) {
                (this as KoinComponent).inject<GiveViewModel>().value
            } as GiveViewModel
        }
        viewModel = screenModel
        val viewState = screenModel.viewState.value
        GiveContent(viewState, screenModel::setEvent)
    }

    override fun onNavBarTabClicked() {
        viewModel?.setEvent(GiveContract.Event.NavBarTabClicked)
    }

    override fun onDisplayed() {
        viewModel?.setEvent(GiveContract.Event.Init)
    }

}
