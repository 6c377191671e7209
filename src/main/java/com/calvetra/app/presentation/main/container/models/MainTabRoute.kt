package com.calvetra.app.presentation.main.container.models

/**
 * SCHEDULE appears only in Calvetra lists and LIVE only in Jom lists.
 */
enum class MainTabRoute {
    HOME,
    MESSAGES,
    SCHEDULE,
    LIVE,
    GIVE
}
