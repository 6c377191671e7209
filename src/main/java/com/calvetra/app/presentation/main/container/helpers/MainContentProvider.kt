/*
 * Picks the bottom-tab list for the running app environment. Each tab's MainTabInfo is built once,
 * on first use, and then reused. The two list getters build a fresh list on every call, and both
 * lists start with Home and end with Give. The when in getTabInfos has no else branch, so a new
 * AppEnvironment value will not compile until it gets a branch here.
 */
package com.calvetra.app.presentation.main.container.helpers

import com.calvetra.app.MR
import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.presentation.main.container.models.MainTabInfo
import com.calvetra.app.presentation.main.container.models.MainTabRoute
import com.calvetra.app.presentation.resources.ImageResources
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class MainContentProvider(
    private val appEnvironment: AppEnvironment,
    private val imageResources: ImageResources,
) {

    /**
     * Home alone takes its icon from the injected ImageResources, while the other tabs use fixed
     * MR.images icons. Because this is lazy, imageResources is first read when the home tab is
     * first needed.
     */
    private val homeTabInfo by lazy {
        MainTabInfo(route = MainTabRoute.HOME, labelRes = MR.strings.home, iconRes = imageResources.homeTab)
    }
    private val scheduleTabInfo by lazy {
        MainTabInfo(route = MainTabRoute.SCHEDULE, labelRes = MR.strings.schedule, iconRes = MR.images.ic_schedule_tab)
    }
    private val messagesTabInfo by lazy {
        MainTabInfo(route = MainTabRoute.MESSAGES, labelRes = MR.strings.messages, iconRes = MR.images.ic_messages_tab)
    }
    private val liveTabInfo by lazy {
        MainTabInfo(route = MainTabRoute.LIVE, labelRes = MR.strings.live, iconRes = MR.images.ic_live_tab)
    }
    private val giveTabInfo by lazy {
        MainTabInfo(route = MainTabRoute.GIVE, labelRes = MR.strings.give, iconRes = MR.images.ic_give_tab)
    }

    /**
     * Dev and Prod of the same brand share one list. For example, JomDev and JomProd both yield
     * Home, Messages, Live and Give.
     */
    fun getTabInfos(): ImmutableList<MainTabInfo> = when (appEnvironment) {
        AppEnvironment.CalvetraDev -> calvetraTabInfos
        AppEnvironment.CalvetraProd -> calvetraTabInfos
        AppEnvironment.JomDev -> jomTabInfos
        AppEnvironment.JomProd -> jomTabInfos
    }

    /**
     * Built anew on each access; list order is the tab order returned. Calvetra has Schedule where
     * Jom has Live.
     */
    private val calvetraTabInfos: ImmutableList<MainTabInfo>
        get() = persistentListOf(
            homeTabInfo,
            scheduleTabInfo,
            messagesTabInfo,
            giveTabInfo,
        )

    private val jomTabInfos: ImmutableList<MainTabInfo>
        get() = persistentListOf(
            homeTabInfo,
            messagesTabInfo,
            liveTabInfo,
            giveTabInfo,
        )
}
