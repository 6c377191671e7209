/*
 * Asks to switch to one tab. name is the class's simple name, or empty if that is unavailable.
 */
package com.calvetra.app.presentation.main.container.models

data class NavigateToTabEvent(val tabRoute: MainTabRoute) {

    companion object {
        val name: String = NavigateToTabEvent::class.simpleName.orEmpty()
    }
}
