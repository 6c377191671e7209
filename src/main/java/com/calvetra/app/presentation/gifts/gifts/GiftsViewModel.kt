/*
 * Backs the recurring-gifts list screen: handleEvents routes each screen event to one handler.
 * Init subscribes to donation events from the repository and loads the list once, guarded by the
 * isInitialized flag. Every load goes through fetchGifts, which maps repository donations to UI
 * models and replaces the whole gifts list in state. Click handlers resolve a gift by its index in
 * the current state, then navigate, some after sending an analytics event.
 */
package com.calvetra.app.presentation.gifts.gifts

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.models.events.DonationEvent
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.donation.amount.DonationAmountScreen
import com.calvetra.app.presentation.gifts.editGift.EditGiftScreen
import com.calvetra.app.presentation.gifts.giftDetails.GiftDetailsScreen
import com.calvetra.app.presentation.gifts.gifts.GiftsContract.Effect
import com.calvetra.app.presentation.gifts.gifts.GiftsContract.Event
import com.calvetra.app.presentation.gifts.gifts.GiftsContract.State
import com.calvetra.app.presentation.gifts.models.toGiftUIList
import com.ixbeno.core.presentation.globalState.models.LoadingType
import kotlinx.collections.immutable.toImmutableList

class GiftsViewModel(
    private val donationRepository: DonationRepository
) : BaseViewModel<State, Event, Effect>() {

    override fun setInitialState(): State = State()

    override fun handleEvents(event: Event): Any = when (event) {
        Event.Init -> init()
        Event.PulledToRefresh -> handlePullToRefresh()
        Event.BackClicked -> handleBackClick()
        is Event.GiftClicked -> handleGiftClick(event.index)
        is Event.GiftEditClicked -> handleGiftEditClick(event.index)
        Event.AddNewGiftClicked -> handleAddNewGiftClick()
    }

    private fun init() {
        // Makes Init idempotent; without this guard a repeated Init would call observeGiftChanges
        // again and start another collection, so each recurring update would trigger more than one
        // fetch.
        if (currentState.isInitialized) return

        // The subscription is started before the first load, so an update arriving while that load
        // runs still triggers a refresh.
        observeGiftChanges()
        loadGifts()

        setState { copy(isInitialized = true) }
    }

    private fun loadGifts() = executeCatching(
        block = { fetchGifts() }
    )

    // Reload the gift list whenever a recurring donation changes elsewhere
    private fun observeGiftChanges() {
        donationRepository.observeDonationEvents()
            .collectCommon { event ->
                when (event) {
                    is DonationEvent.OnDonationRecurringUpdated -> refreshGiftsSilently()
                    else -> Unit
                }
            }
    }

    private fun refreshGiftsSilently() = executeSilent(
        block = { fetchGifts() }
    )

    /**
     * NoLoading is used because isRefreshing drives the pull indicator. onFinally clears the
     * flag whether the fetch succeeds or fails.
     */
    private fun handlePullToRefresh() = executeCatching(
        loadingType = LoadingType.NoLoading,
        onFinally = {
            setState { copy(isRefreshing = false) }
        },
        block = {
            setState { copy(isRefreshing = true) }
            fetchGifts(forceRefresh = true)
        }
    )

    /**
     * Only pull-to-refresh passes forceRefresh as true; the initial load and event-driven
     * refreshes use the default false.
     */
    private suspend fun fetchGifts(forceRefresh: Boolean = false) {
        val newDonations = donationRepository.getRecurringDonations(forceRefresh).toGiftUIList(
            resourceProvider
        )

        // The list is replaced rather than merged, so indices from click events refer to this
        // latest list.
        setState { copy(gifts = newDonations.toImmutableList()) }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }

    private fun handleGiftClick(index: Int) {
        // An index outside the current list, for example 3 after a refresh shrank it to two gifts,
        // yields null and the click is ignored.
        val gift = currentState.gifts.getOrNull(index) ?: return
        navManager.navigate(GiftDetailsScreen(gift))
    }

    private fun handleAddNewGiftClick() {
        // Tracked unconditionally, before navigating.
        analyticsManager.trackEvent(AnalyticsEvent.Give.recurringNewTapped())

        navManager.navigate(DonationAmountScreen(isRecurringDonation = true))
    }

    private fun handleGiftEditClick(index: Int) {
        // Same index guard, so no analytics event is sent for a missing gift.
        val gift = currentState.gifts.getOrNull(index) ?: return

        analyticsManager.trackEvent(
            AnalyticsEvent.Give.recurringEditTapped(id = gift.id)
        )

        navManager.navigate(EditGiftScreen(gift))
    }
}
