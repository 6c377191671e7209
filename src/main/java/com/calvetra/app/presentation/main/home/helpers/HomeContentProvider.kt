/*
 * Builds the home screen's menu for the current app environment and login state. getMenuOptions
 * picks one of two fixed option lists by environment, then turns them into display models whose
 * titles are localized through the resource provider.
 */
package com.calvetra.app.presentation.main.home.helpers

import com.calvetra.app.constants.AppEnvironment
import com.ixbeno.core.presentation.options.models.OptionUIModel
import com.ixbeno.core.utils.IResourceProvider

class HomeContentProvider(
    private val resourceProvider: IResourceProvider,
    private val appEnvironment: AppEnvironment
) {

    fun getMenuOptions(isUserLoggedIn: Boolean): List<OptionUIModel> {
        // The dev and prod builds of each brand share the same list, so only the brand decides
        // which options appear.
        val options = when (appEnvironment) {
            AppEnvironment.CalvetraDev,
            AppEnvironment.CalvetraProd -> getCalvetraMenuOptions(isUserLoggedIn)

            AppEnvironment.JomDev,
            AppEnvironment.JomProd -> getJomMenuOptions(isUserLoggedIn)
        }
        return options.toOptionUIList(resourceProvider)
    }

    /**
     * listOfNotNull drops the options whose takeIf returned null, so a logged-out user gets six
     * entries, with both MANAGE_DONATIONS and LOG_OUT missing. The order here is the order in
     * which the menu shows its entries.
     */
    private fun getCalvetraMenuOptions(isUserLoggedIn: Boolean) = listOfNotNull(
        HomeMenuOption.MANAGE_DONATIONS.takeIf { isUserLoggedIn },
        HomeMenuOption.YOUTUBE,
        HomeMenuOption.FACEBOOK,
        HomeMenuOption.X,
        HomeMenuOption.INSTAGRAM,
        HomeMenuOption.PRIVACY_POLICY,
        HomeMenuOption.TERMS_OF_USE,
        HomeMenuOption.LOG_OUT.takeIf { isUserLoggedIn }
    )

    /**
     * Same as the Calvetra menu, minus YOUTUBE.
     */
    private fun getJomMenuOptions(isUserLoggedIn: Boolean) = listOfNotNull(
        HomeMenuOption.MANAGE_DONATIONS.takeIf { isUserLoggedIn },
        HomeMenuOption.FACEBOOK,
        HomeMenuOption.X,
        HomeMenuOption.INSTAGRAM,
        HomeMenuOption.PRIVACY_POLICY,
        HomeMenuOption.TERMS_OF_USE,
        HomeMenuOption.LOG_OUT.takeIf { isUserLoggedIn },
    )

}
