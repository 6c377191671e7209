/*
 * Drives the live tab. Init loads the upcoming Sunday worship event as a countdown and sets the
 * web view URL. Each platform click logs an analytics event and opens a URL read from remote
 * configs. The calendar click adds the stored countdown event to the device calendar. The calendar
 * action relies on loadEventData having filled nextLiveEvent first.
 */
package com.calvetra.app.presentation.main.live

import com.calvetra.app.MR
import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.models.calendar.getTitle
import com.calvetra.app.domain.repos.CalendarRepository
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.presentation.globalState.models.SuccessPopupParams
import com.ixbeno.core.utils.dateFromTimestamp
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.ixbeno.core.utils.toMillis
import com.ixbeno.strapikmm.util.toLocalDate
import kotlinx.datetime.Clock
import com.calvetra.app.constants.AppConstants

class LiveViewModel(
    private val appEnvironment: AppEnvironment,
    private val remoteConfigs: IRemoteConfigs,
    private val calendarRepository: CalendarRepository
) : BaseViewModel<LiveContract.State, LiveContract.Event, LiveContract.Effect>() {

    override fun setInitialState(): LiveContract.State {
        return LiveContract.State()
    }

    /**
     * Maps each contract event to its handler; the Any return type lets the when serve as the
     * expression body.
     */
    override fun handleEvents(event: LiveContract.Event): Any = when (event) {
        LiveContract.Event.YoutubeClicked -> handleYoutubeClick()
        LiveContract.Event.RadioClicked -> handleRadioClick()
        LiveContract.Event.Init -> init()
        LiveContract.Event.RokuClicked -> handleRokuClick()
        LiveContract.Event.AppleTvClicked -> handleAppleTvClick()
        LiveContract.Event.SpotifyClicked -> handleSpotifyClick()
        LiveContract.Event.AddToCalenderClicked -> handleAddToCalenderClick()
    }

    /**
     * The isInitialized guard means repeated Init events, such as one per tab display, load data
     * and set the URL only once; the flag is set only after both steps have been requested.
     */
    private fun init() {
        if (currentState.isInitialized) return
        // nextLiveEvent stays unset if the event, its service type, its display start or its end
        // time is missing, or if now falls within start..end inclusive; for example, with start
        // 1000 and end 2000, now 1500 skips the countdown and now 900 builds it.
        loadEventData()
        // The web view URL comes from the app environment, not from remote configs.
        setState { copy(webViewUrl = appEnvironment.liveUrl) }
        setState { copy(isInitialized = true) }
    }

    //region Event Handlers
    private fun handleRadioClick() {
        // Each platform handler tracks its own analytics event, then opens the URL stored under
        // its remote config key.
        analyticsManager.trackEvent(AnalyticsEvent.Live.siriusxmTapped())
        openUrl(AppConstants.RemoteConfigs.LIVE_SIRIUSXM_URL)
    }

    private fun handleRokuClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Live.rokuTapped())
        openUrl(AppConstants.RemoteConfigs.LIVE_ROKU_URL)
    }

    private fun handleYoutubeClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Live.youtubeTapped())
        openUrl(AppConstants.RemoteConfigs.LIVE_YOUTUBE_URL)
    }

    private fun handleAppleTvClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Live.appleTapped())
        openUrl(AppConstants.RemoteConfigs.LIVE_APPLE_URL)
    }

    private fun handleSpotifyClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Live.spotifyTapped())
        openUrl(AppConstants.RemoteConfigs.LIVE_SPOTIFY_URL)
    }

    /**
     * Takes a remote config key, not a URL; if forceGetString yields null, no browser is launched,
     * and it runs with LoadingType.NoLoading.
     */
    private fun openUrl(remoteConfigKey: String) = executeCatching(block = {
        val url = remoteConfigs.forceGetString(remoteConfigKey)
        url?.let {
            intentLauncher.launchBrowser(it)
        }
    }, loadingType = LoadingType.NoLoading)
    //endregion

    private fun loadEventData() = executeCatching(block = {
        val event = calendarRepository.getUpcomingSundayWorshipEvent() ?: return@executeCatching
        val serviceType = event.serviceType ?: return@executeCatching
        val startTime = event.displayStartTime ?: return@executeCatching
        val endTime = event.endTime ?: return@executeCatching

        val now = Clock.System.now().toEpochMilliseconds()
        val isOngoing = now >= startTime.toEpochMilliseconds() && now <= endTime.toEpochMilliseconds()
        if (isOngoing) return@executeCatching

        val nextLiveEvent = NextLiveEventModel.CountDownTimer(
            event.id.orEmpty(),
            serviceType,
            event.displayName.orEmpty(),
            event.speaker?.name.orEmpty(),
            event.getTitle(),
            dateFromTimestamp(startTime.toEpochMilliseconds()),
            endTime.toEpochMilliseconds(),
            event.messageTitle.orEmpty(),
            event.messageDescription.orEmpty()
        )
        setState { copy(nextLiveEvent = nextLiveEvent) }
    })

    /**
     * Does nothing unless loadEventData stored a countdown; the start date comes from date via
     * toMillis and the end from the epoch-millis endTime, both turned into dates with toLocalDate.
     */
    private fun handleAddToCalenderClick() = executeCatching(block = {
        currentState.nextLiveEvent?.let { nextEvent ->
            analyticsManager.trackEvent(AnalyticsEvent.Live.calendarTapped(nextEvent))
            intentLauncher.addEventToCalendar(
                nextEvent.eventTitle,
                nextEvent.eventShareDescription,
                nextEvent.date.toMillis().toLocalDate(),
                nextEvent.endTime.toLocalDate()
            )
        }
    })

    /**
     * Shows a success popup built from the event-added title and description strings.
     */
    private fun showEventAddedSuccessDialog() {
        globalState.successPopup(
            SuccessPopupParams(
                title = resourceProvider.getString(MR.strings.event_added),
                body = resourceProvider.getString(MR.strings.event_added_description)
            )
        )
    }
}
