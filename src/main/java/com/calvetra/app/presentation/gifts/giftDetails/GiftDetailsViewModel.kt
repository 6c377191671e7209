/*
 * Handles the gift details events. Init stores the gift once, back returns to the previous screen,
 * and edit opens the edit screen with the stored gift.
 */
package com.calvetra.app.presentation.gifts.giftDetails

import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.gifts.editGift.EditGiftScreen
import com.calvetra.app.presentation.gifts.models.GiftUIModel

public class GiftDetailsViewModel :
    BaseViewModel<
        GiftDetailsContract.State,
        GiftDetailsContract.Event,
        GiftDetailsContract.Effect,
        >() {
    override fun setInitialState(): GiftDetailsContract.State = GiftDetailsContract.State()

    override fun handleEvents(event: GiftDetailsContract.Event) {
        when (event) {
            is GiftDetailsContract.Event.Init -> init(event.gift)
            GiftDetailsContract.Event.BackClicked -> handleBackClick()
            GiftDetailsContract.Event.EditClicked -> handleEditClick()
        }
    }

    private fun init(gift: GiftUIModel) {
        // If Init arrives again, the first gift is kept.
        if (currentState.isInitialized) return

        // The gift is stored before the flag is set, so isInitialized is true only once a gift is
        // present.
        setState { copy(gift = gift) }
        observeGiftChanges()
        setState { copy(isInitialized = true) }
    }

    private fun observeGiftChanges() {}

    private fun handleBackClick() {
        navManager.goBack()
    }

    private fun handleEditClick() {
        // Edit does nothing until Init has supplied a gift.
        val gift = currentState.gift ?: return
        navManager.navigate(EditGiftScreen(gift = gift))
    }
}
