/*
 * Drives the home screen's state. Init starts separate loads for the user, donation reminder, next
 * live event, today's word, latest message, featured gift and social image, and each load sets and
 * clears its own loading flag in one shared HomeContract.State. handleEvents sends UI events to
 * click handlers that log analytics and then navigate, open a browser, share, or broadcast an
 * event. Auth and user event flows rerun every load, and a donation checkout reruns the reminder
 * load. Init must arrive first, because the observers and the Stripe wallet start only there.
 */
package com.calvetra.app.presentation.main.home

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.extensions.getValidImageUrl
import com.calvetra.app.domain.models.aco.ACOResponse
import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.models.calendar.getTitle
import com.calvetra.app.domain.models.events.DonationEvent
import com.calvetra.app.domain.models.todayword.TodayWord
import com.calvetra.app.domain.models.user.User
import com.calvetra.app.domain.repos.ACORepository
import com.calvetra.app.domain.repos.CalendarRepository
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.domain.repos.MessagesRepository
import com.calvetra.app.domain.repos.TodayWordRepository
import com.calvetra.app.domain.usecases.DonationHintUseCase
import com.calvetra.app.payment.StripeWalletManager
import com.calvetra.app.presentation.auth.login.LoginScreen
import com.calvetra.app.presentation.auth.register.RegisterScreen
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.calvetra.app.presentation.donation.amount.DonationAmountScreen
import com.calvetra.app.presentation.gifts.gifts.GiftsScreen
import com.calvetra.app.presentation.main.container.models.MainTabRoute
import com.calvetra.app.presentation.main.container.models.NavigateToTabEvent
import com.calvetra.app.presentation.main.home.components.featured.FeaturedGiftUIModel
import com.calvetra.app.presentation.main.home.components.todayWord.toTodayWordUIModel
import com.calvetra.app.presentation.main.home.helpers.HomeContentProvider
import com.calvetra.app.presentation.main.home.helpers.HomeMenuOption
import com.calvetra.app.presentation.main.messages.models.toMessageUIList
import com.calvetra.app.presentation.main.messages.models.SetPlayingMessageEvent
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.presentation.options.OptionsSheet
import com.ixbeno.core.presentation.options.models.OptionUIModel
import com.ixbeno.core.presentation.youtube.YoutubeScreen
import com.ixbeno.core.utils.dateFromTimestamp
import com.ixbeno.core.utils.eventBroadcaster.EventBroadcaster
import com.ixbeno.core.utils.extensions.toArrayList
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.Clock
import com.calvetra.app.constants.AppConstants

/**
 * Screen logic for the home tab; besides the injected repositories it also relies on
 * userRepository, authRepository, navManager, analyticsManager, intentLauncher and
 * resourceProvider, which it does not declare itself.
 */
class HomeViewModel(
    private val acoRepository: ACORepository,
    private val messagesRepository: MessagesRepository,
    private val todayWordRepository: TodayWordRepository,
    private val calendarRepository: CalendarRepository,
    private val appEnvironment: AppEnvironment,
    private val remoteConfigs: IRemoteConfigs,
    private val donationHintUseCase: DonationHintUseCase,
    private val contentProvider: HomeContentProvider,
    private val eventBroadcaster: EventBroadcaster,

    private val stripeWalletManager: StripeWalletManager,
    private val donationRepository: DonationRepository
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    /**
     * Every section starts empty with isInitialized false, so the first Init event always runs the
     * full setup.
     */
    override fun setInitialState() = HomeContract.State()

    override val defaultLoadingType = LoadingType.NoLoading

    /**
     * Returns Any so each branch can hand back whatever its handler returns, whether Unit or the
     * result of executeSilent or executeCatching.
     */
    override fun handleEvents(event: HomeContract.Event): Any =
        when (event) {
            HomeContract.Event.Init -> init()
            HomeContract.Event.PulledToRefresh -> refreshData()
            // Toolbar
            HomeContract.Event.UserImageClicked -> handleUserImageClick()
            HomeContract.Event.ToolbarLogoClicked -> handleToolbarLogoClick()
            // Authentication
            HomeContract.Event.CreateAccountClicked -> handleCreateAccountClick()
            HomeContract.Event.SignInClicked -> handleSignInClick()
            // Featured Post
            HomeContract.Event.FeaturedGiftCardClicked -> handleFeaturedGiftCardClick()
            HomeContract.Event.FeaturedGiftExploreClicked -> handleFeaturedGiftExploreClick()
            // Donation Reminder
            HomeContract.Event.DonateTodayClicked -> handleDonateTodayClick()
            HomeContract.Event.DonateRecurringClicked -> handleDonateRecurringClick()
            // Today Word
            HomeContract.Event.TodayWordReadMoreClicked -> handleTodayWordReadMoreClick()
            // Social Media
            HomeContract.Event.SocialImageClicked -> handleSocialMediaClick()
            HomeContract.Event.SocialShareClicked -> handleSocialShareClick()
            // Latest Message
            HomeContract.Event.LatestMessageVideoClicked -> handleLatestMessageVideoClick()
            // Today Word
            HomeContract.Event.TodayWordShareClicked -> handleTodayWordShareClick()
            // Live Event
            HomeContract.Event.LiveEventClicked -> handleLiveEventClick()
        }

    private fun init() {
        // Makes Init idempotent: a repeated Init, for example after the screen is recreated, would
        // otherwise start a second set of collectors and duplicate every reload.
        if (currentState.isInitialized) return
        loadData()
        observeUserEvents()
        observeDonationEvents()
        observeMenuOptionsResult()

        // init stripe service explicitly
        stripeWalletManager.initialize()

        // The flag is set only after the observers have been started, so the guard above protects
        // exactly this setup.
        setState { copy(isInitialized = true) }
    }

    /**
     * Each load runs in its own executeSilent or executeCatching call, so a failure in one section
     * does not stop the others, and the order here does not fix the order in which they finish.
     */
    private fun loadData() {
        loadUserData()
        loadDonationReminder()
        loadEventData()
        loadTodayWord()
        loadLatestMessage()
        loadAcoData()
        loadSocialMediaPost()
    }

    /**
     * isRefreshing only wraps the call to loadData. Each section still reports its own progress
     * through its own flag.
     */
    private fun refreshData() = executeCatching(block = {
        setState { copy(isRefreshing = true) }
        loadData()
    }, loadingType = LoadingType.NoLoading, onFinally = {
        setState { copy(isRefreshing = false) }
    })

    // user data
    private fun loadUserData() = executeSilent(block = {
        setState { copy(isAuthLoading = true) }
        val isLoggedInUser = userRepository.isLoggedInUser()
        val user = if (isLoggedInUser) userRepository.getCurrentUser() else null
        setState { copy(currentUser = user, isUserLoggedIn = isLoggedInUser, isAuthLoading = false) }
    }, onFinally = {
        setState { copy(isAuthLoading = false) }
    })

    // donation reminder
    private fun loadDonationReminder() = executeSilent(block = {
        val hasLoggedInUser = userRepository.isLoggedInUser()
        if (!hasLoggedInUser) {
            // A logged-out user gets no reminder card; this path never sets
            // isDonationReminderLoading to true, and onFinally leaves it false.
            setState { copy(donationReminderHint = null) }
            return@executeSilent
        }
        setState { copy(isDonationReminderLoading = true) }
        val donationHint = donationHintUseCase.getHomeDonationHint(true)

        setState { copy(donationReminderHint = donationHint) }
    }, onFinally = {
        setState { copy(isDonationReminderLoading = false) }
    })

    // event data
    private fun loadEventData() = executeSilent(block = {
        setState { copy(isLiveEventLoading = true) }
        val event = calendarRepository.getUpcomingSundayWorshipEvent() ?: return@executeSilent
        if (event.serviceType != null && event.displayStartTime != null && event.endTime != null) {
            // Both ends are inclusive. For example, with displayStartTime at 10:00 and endTime at
            // 11:30, a timeNow of 10:45 or exactly 11:30 shows the live web view, while 09:59
            // shows the countdown.
            val timeNow = Clock.System.now().toEpochMilliseconds()
            // The non-null check above covers these fields, but the !! assertions are still needed
            // because Kotlin cannot smart-cast them across the reads.
            val nextEvent = if (timeNow >= event.displayStartTime!!.toEpochMilliseconds() &&
                timeNow <= event.endTime!!.toEpochMilliseconds()
            ) {
                // show live view
                NextLiveEventModel.WebView(url = appEnvironment.liveUrl)

            } else {

                // show countdown timer
                NextLiveEventModel.CountDownTimer(
                    id = event.id ?: "",
                    type = event.serviceType,
                    name = event.displayName ?: "",
                    speakerName = event.speaker?.name ?: "",
                    eventTitle = event.getTitle(),
                    date = event.displayStartTime!!.toEpochMilliseconds()
                        .dateFromTimestamp(),
                    endTime = event.endTime!!.toEpochMilliseconds(),
                    eventShareTitle = event.messageTitle ?: "",
                    eventShareDescription = event.messageDescription ?: ""
                )
            }
            // When the repository returns no event, or the event lacks serviceType,
            // displayStartTime or endTime, this line never runs and any nextLiveEvent already in
            // state stays as it was.
            setState { copy(nextLiveEvent = nextEvent) }
        }
    }, onFinally = {
        setState { copy(isLiveEventLoading = false) }
    })

    // todayWord
    private fun loadTodayWord() = executeSilent(block = {
        setState { copy(isTodayWordLoading = true) }
        val todayWord: TodayWord? = todayWordRepository.getTodayWord()
        setState { copy(todayWord = todayWord?.toTodayWordUIModel()) }
    }, onFinally = {
        setState { copy(isTodayWordLoading = false) }
    })

    // latest message
    private fun loadLatestMessage() = executeSilent(block = {
        setState { copy(isLatestMessageLoading = true) }
        val message = messagesRepository.getMessages().toMessageUIList() ?: emptyList()
        setState { copy(latestMessage = message.firstOrNull()) }
    }, onFinally = {
        setState { copy(isLatestMessageLoading = false) }
    })

    // featured gift
    private fun loadAcoData() = executeSilent(block = {
        setState { copy(isFeaturedGiftLoading = true) }
        val aco: ACOResponse = acoRepository.getAco()
        val fetchedAcoVideo =
            aco.headerVideoId?.let { acoRepository.getAcoVideoDetails(it) }
        val featuredGift = FeaturedGiftUIModel(
            id = aco.aCOId,
            imageUrl = aco.getImageId()?.getValidImageUrl(),
            videoUrl = fetchedAcoVideo?.videoLink,
            videoYoutubeId = fetchedAcoVideo?.youTubeId
        )
        setState { copy(featuredGift = featuredGift) }
    }, onFinally = {
        setState { copy(isFeaturedGiftLoading = false) }
    })

    // social media post
    private fun loadSocialMediaPost() = executeSilent(block = {
        setState { copy(isSocialMediaLoading = true) }
        delay(HomeContract.SOCIAL_MEDIA_POST_LOAD_DELAY)
        val imageUrl = remoteConfigs.forceGetString(AppConstants.RemoteConfigs.SOCIAL_IMAGE_URL)
        setState { copy(socialMediaImageUrl = imageUrl) }
    }, onFinally = {
        setState { copy(isSocialMediaLoading = false) }
    })

    // user-events
    private fun observeUserEvents() {
        // The two collectors run in separate executeSilent blocks, because collectLatest suspends
        // for as long as its flow lives; in one block the second flow would never be collected.
        executeSilent(block = {
            authRepository.userEvents
                .collectLatest {
                    // collectLatest cancels the handling of an older emission when a newer one
                    // arrives, so only the most recent user value runs through to completion.
                    handleUserEvent(it)
                }
        })
        executeSilent(block = {
            userRepository.userEvents
                .collectLatest {
                    handleUserEvent(it)
                }
        })
    }

    /**
     * Only a completed checkout matters here; it reloads the reminder so the last-donation hint
     * reflects the new gift, and every other donation event is ignored.
     */
    private fun observeDonationEvents() {
        donationRepository.observeDonationEvents().collectCommon {
            when(it) {
                is DonationEvent.OnDonationCheckedOut -> loadDonationReminder()
                else -> Unit
            }
        }
    }

    /**
     * A null event means there is no user, so isUserLoggedIn follows from it directly, and every
     * section then reloads, including loadUserData, which reads the user again from the
     * repository.
     */
    private fun handleUserEvent(event: User?) {
        // update user data
        setState {
            copy(
                currentUser = event,
                isUserLoggedIn = (event != null)
            )
        }
        // refresh other data
        loadData()
    }

    // options menu result
    private fun observeMenuOptionsResult() {
        // Copies the inherited navManager into a local that the collector lambda uses.
        val navManager = navManager
        executeSilent(block = {
            navManager.collectNavResults { result ->
                if (result?.source == OptionsSheet::class.simpleName && result?.result is OptionUIModel) {
                    // A result counts only when it came from OptionsSheet and carries an
                    // OptionUIModel, so results from other screens that pass through the same
                    // navigation channel are skipped.
                    val option = result?.result as OptionUIModel
                    // An option id that HomeMenuOption.get does not recognise produces neither an
                    // analytics event nor an action.
                    HomeMenuOption.get(option.id)?.let { menuOption ->
                        // analytics
                        val menuName = resourceProvider.getString(menuOption.title)
                        // The analytics event carries the menu title as the current locale renders
                        // it, not the option id.
                        analyticsManager.trackEvent(AnalyticsEvent.Home.homeUserMenuTapped(menuName))
                        // handle
                        when (menuOption) {
                            // The when covers every HomeMenuOption case handled below, and each
                            // URL option reads its target from remote config when tapped.
                            HomeMenuOption.MANAGE_DONATIONS -> {
                                handleManageDonationsMenuOption()
                            }

                            HomeMenuOption.YOUTUBE -> {
                                launchRemoteConfigUrl(AppConstants.RemoteConfigs.SOCIAL_YOUTUBE_URL)
                            }

                            HomeMenuOption.FACEBOOK -> {
                                launchRemoteConfigUrl(AppConstants.RemoteConfigs.SOCIAL_FACEBOOK_URL)
                            }

                            HomeMenuOption.X -> {
                                launchRemoteConfigUrl(AppConstants.RemoteConfigs.SOCIAL_X_URL)
                            }

                            HomeMenuOption.INSTAGRAM -> {
                                launchRemoteConfigUrl(AppConstants.RemoteConfigs.SOCIAL_INSTAGRAM_URL)
                            }

                            HomeMenuOption.PRIVACY_POLICY -> {
                                launchRemoteConfigUrl(AppConstants.RemoteConfigs.PRIVACY_POLICY_URL)
                            }

                            HomeMenuOption.TERMS_OF_USE -> {
                                launchRemoteConfigUrl(AppConstants.RemoteConfigs.TERMS_OF_USE_URL)
                            }

                            HomeMenuOption.LOG_OUT -> {
                                handleLogoutMenuOption()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the same screen as the recurring-donation button on the reminder card.
     */
    private fun handleManageDonationsMenuOption() {
        navManager.navigate(GiftsScreen)
    }

    /**
     * A missing remote config value makes the tap do nothing rather than open an empty URL.
     */
    private fun launchRemoteConfigUrl(key: String) = executeSilent(block = {
        val url = remoteConfigs.forceGetString(key) ?: return@executeSilent
        intentLauncher.launchBrowser(url)
    })

    /**
     * Only logs the user out; the home sections reload when the resulting user event reaches
     * observeUserEvents.
     */
    private fun handleLogoutMenuOption() = executeSilent(block = {
        logoutCurrentUser()
    })

    // region TopBar
    private fun handleUserImageClick() {
        // The user image logs an analytics event before opening the menu, while the toolbar logo
        // opens the same menu without one.
        analyticsManager.trackEvent(AnalyticsEvent.Home.homeUserTapped())
        openOptionsMenu()
    }

    private fun handleToolbarLogoClick() {
        openOptionsMenu()
    }

    private fun openOptionsMenu() {
        // The menu contents depend on the login state at the moment of the tap, so they follow
        // later auth changes without a reload.
        val menuOptions = contentProvider.getMenuOptions(currentState.isUserLoggedIn)
        navManager.navigateToBottomSheet(OptionsSheet(menuOptions.toArrayList()))
    }

    // region Authentication
    private fun handleCreateAccountClick() {
        // Tagged with the HOME screen location so these taps can be told apart from the same
        // actions on other screens.
        analyticsManager.trackEvent(
            AnalyticsEvent.Authentication.createAccountTapped(AnalyticsEvent.ScreenLocation.HOME)
        )
        navManager.navigate(RegisterScreen)
    }

    private fun handleSignInClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Authentication.signInTapped(AnalyticsEvent.ScreenLocation.HOME))
        navManager.navigate(LoginScreen)
    }

    // region Featured Gift
    private fun handleFeaturedGiftCardClick() {
        // A tap does nothing, and logs nothing, unless the featured gift has loaded with a YouTube
        // id; that id exists only when loadAcoData found a header video and fetched its details.
        val featuredGift = currentState.featuredGift ?: return
        val videoId = featuredGift.videoYoutubeId ?: return
        analyticsManager.trackEvent(AnalyticsEvent.Home.offerTapped(videoId))
        navManager.navigate(YoutubeScreen(videoId))
    }

    private fun handleFeaturedGiftExploreClick() {
        // Uses a signed web URL rather than the raw constant, so the browser page is opened
        // through authRepository.
        val url =
            authRepository.getSignedWebUrl(AppConstants.OFFER_GIFT_FULL_URL, AppConstants.OFFER_GIFT_PATH)
        intentLauncher.launchBrowser(url)
    }

    // region Donation Reminder
    private fun handleDonateTodayClick() {
        // The hint can be null, for a logged-out user or before it loads, and orEmpty then
        // supplies an empty value for the analytics parameter.
        val hint = currentState.donationReminderHint
        analyticsManager.trackEvent(
            AnalyticsEvent.Home.donationReminderDonateTapped(hint?.lastDonationDays.orEmpty())
        )
        // Leads to a one-time donation; the recurring path goes to GiftsScreen instead.
        navManager.navigate(DonationAmountScreen(isRecurringDonation = false))
    }

    private fun handleDonateRecurringClick() {
        val hint = currentState.donationReminderHint
        analyticsManager.trackEvent(
            AnalyticsEvent.Home.donationReminderManageTapped(hint?.lastDonationDays.orEmpty())
        )
        navManager.navigate(GiftsScreen)
    }

    // region Today Word
    private fun handleTodayWordReadMoreClick() {
        // Nothing happens until today's word has loaded.
        val todayWord = currentState.todayWord ?: return
        // The id is put into both the full URL and the signed path, so an id of 42 gives a path of
        // inspiration/todays-word/42.
        val id = todayWord.id
        val wordUrl =
            authRepository.getSignedWebUrl(
                "${AppConstants.TODAY_WORD_FULL_URL}$id",
                "inspiration/todays-word/${id}"
            )
        // The event is logged before the browser opens, and it is logged even when the URL is
        // signed.
        analyticsManager.trackEvent(AnalyticsEvent.Home.wordReadTapped(id))
        intentLauncher.launchBrowser(wordUrl)
    }

    /**
     * Reads a different key from the one that supplies the displayed image: the image comes from
     * SOCIAL_IMAGE_URL, while this link comes from SOCIAL_IMAGE_POST_URL.
     */
    private fun handleSocialMediaClick() = executeCatching(block = {
        val url = remoteConfigs.forceGetString(AppConstants.RemoteConfigs.SOCIAL_IMAGE_POST_URL) ?: return@executeCatching
        intentLauncher.launchBrowser(url)
    })

    /**
     * The share tap is recorded even when no image URL has loaded, and in that case nothing is
     * shared.
     */
    private fun handleSocialShareClick() = executeCatching(block = {
        analyticsManager.trackEvent(AnalyticsEvent.Home.graphicShareTapped())
        val imageUrl = currentState.socialMediaImageUrl ?: return@executeCatching
        intentLauncher.shareImage(imageUrl)
    })

    /**
     * Shares the plain, unsigned URL, unlike read-more, and is the only handler here that passes
     * Dispatchers.Main as the context.
     */
    private fun handleTodayWordShareClick() = executeCatching(block = {
        val todayWord = currentState.todayWord ?: return@executeCatching
        val id = todayWord.id
        val wordUrl = "${AppConstants.TODAY_WORD_FULL_URL}$id"
        analyticsManager.trackEvent(AnalyticsEvent.Home.wordShareTapped(id))
        intentLauncher.shareText(wordUrl)
    }, context = Dispatchers.Main)

    // region Live Event
    private fun handleLiveEventClick() {
        // Only records the tap and takes no other action.
        analyticsManager.trackEvent(AnalyticsEvent.Home.liveTapped())
    }

    // region Latest Message
    private fun handleLatestMessageVideoClick() {
        // broadcast message screen starter event
        eventBroadcaster.notify(NavigateToTabEvent(MainTabRoute.MESSAGES))
        // broadcast music play
        val message = currentState.latestMessage
        // The Messages tab is opened even when no latest message has loaded; the analytics event
        // and the play request go out only when the message has an id, and always after the tab
        // switch.
        message?.id?.let { id ->
            analyticsManager.trackEvent(AnalyticsEvent.Home.latestMessageTapped(id))
            eventBroadcaster.notify(SetPlayingMessageEvent(id))
        }
    }
}
