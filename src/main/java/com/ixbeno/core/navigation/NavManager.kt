/*
 * goBackWithResult pops the top screen and then emits a NavResult on a shared flow, which
 * collectNavResults passes to its callback for as long as the caller keeps collecting.
 */
package com.ixbeno.core.navigation

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.reflect.KClass

/**
 * Drives the app's Voyager navigator from view models. CoreAppNavigator hands it the navigator;
 * bottom sheets are screens on the same stack.
 */
class NavManager {
    /**
     * While null, every navigation call returns without doing anything.
     */
    var navigator: Navigator? = null

    /**
     * No replay and one extra buffer slot: a result emitted with no collector is lost, and tryEmit
     * drops a result when the slot is already full.
     */
    private val navResults = MutableSharedFlow<NavResult?>(extraBufferCapacity = 1)

    fun navigate(screen: Screen, behaviour: NavigateBehaviour = NavigateBehaviour.Normal) {
        val navigator = navigator ?: return
        // ReplaceIfCurrent swaps the top screen when it has the same class, so opening the same
        // kind of screen twice keeps one copy on the stack.
        if (behaviour == NavigateBehaviour.ReplaceIfCurrent && navigator.lastItemOrNull?.let { it::class } == screen::class) {
            navigator.replace(screen)
        } else {
            navigator.push(screen)
        }
    }

    fun navigateToBottomSheet(screen: Screen) {
        navigator?.push(screen)
    }

    fun clearAndNavigate(screen: Screen) {
        navigator?.replaceAll(screen)
    }

    fun navigateAndPopupCurrent(screen: Screen) {
        navigator?.replace(screen)
    }

    fun goBack() {
        navigator?.pop()
    }

    fun goBackWithResult(key: String?, value: Any?) {
        goBack()
        navResults.tryEmit(NavResult(key, value))
    }

    /** Pops every screen above the newest one of the given class, which stays on top. */
    fun popToExclusive(screenClass: KClass<out Screen>) {
        navigator?.popUntil { it::class == screenClass }
    }

    suspend fun collectNavResults(onResult: (NavResult?) -> Unit) {
        navResults.collect { onResult(it) }
    }
}
