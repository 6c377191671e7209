/*
 * Declares the gift details screen's contract: the events the UI sends (start with a gift, back
 * tap and edit tap), the state it renders, and an effect type with no subtypes.
 */
package com.calvetra.app.presentation.gifts.giftDetails

import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

public class GiftDetailsContract {
    public sealed class Event : ViewEvent {
        public data class Init(val gift: GiftUIModel) : Event()

        public data object BackClicked : Event()

        public data object EditClicked : Event()
    }

    /**
     * The gift stays null until Init arrives, and isInitialized makes later Init events do
     * nothing.
     */
    public data class State(
        val isInitialized: Boolean = false,
        val gift: GiftUIModel? = null,
    ) : ViewState

    public sealed class Effect : ViewSideEffect
}
