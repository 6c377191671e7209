/*
 * Runs the splash screen's startup: Init starts a one-time sequence on Dispatchers.IO that sets up
 * remote config, wipes user data on a fresh install, loads the app token, donation types and
 * countries, and then checks for updates. ScreenAppeared only styles the system bars. This code
 * moves to the main screen only through the update check's no-update callback, after
 * SplashContract.SPLASH_DELAY.
 */
package com.calvetra.app.presentation.splash

import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.presentation.base.BaseViewModel
import com.ixbeno.core.domain.repos.forceUpdate.AppUpdateSource
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class SplashViewModel(
	private val remoteConfigs: IRemoteConfigs,
	private val donationRepository: DonationRepository
) : BaseViewModel<SplashContract.State, SplashContract.Event, SplashContract.Effect>() {
	
	override fun setInitialState() = SplashContract.State()
	
	override fun handleEvents(event: SplashContract.Event) =
		when(event) {
			SplashContract.Event.ScreenAppeared -> handleScreenAppear()
			SplashContract.Event.Init -> init()
		}
	
	private fun handleScreenAppear() {
		globalState.setStatusBarDark()
		globalState.setNavigationBarLight()
	}
	
	private fun init() = executeSilent(Dispatchers.IO) {
		
		// isInitialized is set only after every step below has returned, so an Init that arrives
		// after that point is skipped.
		if (currentState.isInitialized.not()) {
			remoteConfigs.init()
			logoutUserIfFreshInstall()
			loadAppConfiguration()
			donationRepository.loadDonationTypesSilently()
			appConfigurationRepository.loadAppCountriesSilently()
			
			checkAppUpdates(
				updateSource = AppUpdateSource.REMOTE_CONFIGS,
				onNoUpdatesAvailable = {
					navigateToMainScreenAfterDelay()
				}
			)
			
			setState { this.copy(isInitialized = true) }
		}
		
	}
	
	private suspend fun loadAppConfiguration() {
		appConfigurationRepository.loadAppToken(false, false)
	}
	
	private suspend fun logoutUserIfFreshInstall() {
		if (userRepository.isFreshInstall()) {
			userRepository.clearAllUserValues()
			// Clearing the flag right after the wipe keeps the wipe from running again on later
			// launches.
			userRepository.clearFreshInstallFlag()
			logoutCurrentUser()
		}
	}
	
	private fun navigateToMainScreenAfterDelay() = executeSilent {
		delay(SplashContract.SPLASH_DELAY)
		navigateToMainScreen()
	}
}
