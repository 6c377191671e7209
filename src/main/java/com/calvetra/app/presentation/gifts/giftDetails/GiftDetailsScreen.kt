/*
 * Shows one gift's details. The screen gets its view model, then sends it an Init event carrying
 * the gift it was built with. It renders the view model's current state and sends every UI event
 * back through setEvent.
 */
package com.calvetra.app.presentation.gifts.giftDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.model.rememberScreenModel
import com.calvetra.app.presentation.gifts.giftDetails.components.GiftDetailsContent
import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.ixbeno.core.presentation.base.BaseScreen
import org.koin.core.component.inject
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

public class GiftDetailsScreen(
    private val gift: GiftUIModel,
) : BaseScreen<GiftDetailsViewModel>() {
    @Composable
    override fun Content() {
        // Screen-scoped view model, resolved through Koin and keyed by the view model tag
        val viewModel = rememberScreenModel(tag = viewModelTag) {
            inject<GiftDetailsViewModel>().value
        }

        // The key is a constant, so Init is sent when the screen enters composition and not on
        // each recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(GiftDetailsContract.Event.Init(gift = gift))
        }
        val state = viewModel.viewState.value
        GiftDetailsContent(
            state = state,
            onEvent = viewModel::setEvent,
        )
    }
}
