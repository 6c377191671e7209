/*
 * Shows a gift for editing: it gets an EditGiftViewModel, sends it an Init event carrying the
 * gift, and renders EditGiftContent from the current view state, passing setEvent so UI events
 * flow back to the same view model.
 */
package com.calvetra.app.presentation.gifts.editGift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.model.rememberScreenModel
import com.calvetra.app.presentation.gifts.editGift.components.EditGiftContent
import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.ixbeno.core.presentation.base.BaseScreen
import org.koin.core.component.inject
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

/**
 * The gift is used only to build the Init event.
 */
class EditGiftScreen(private val gift: GiftUIModel): BaseScreen<EditGiftViewModel>() {

    @Composable
    override fun Content() {
        // Screen-scoped view model, keyed by the screen's view model tag and resolved through Koin
        val viewModel = rememberScreenModel<EditGiftViewModel>(tag = viewModelTag) {
            inject<EditGiftViewModel>().value
        }
        // The key is constant, so Init is sent once when Content enters composition, not again on
        // each recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY){
            viewModel.setEvent(EditGiftContract.Event.Init(gift))
        }

        val viewState = viewModel.viewState.value
        EditGiftContent(viewState, viewModel::setEvent)
    }
}
