/*
 * Platform-neutral contract for handing the user to other apps: a browser, the share sheet and the
 * calendar, with days given as kotlinx LocalDate.
 */
package com.ixbeno.core.utils.launchers

import kotlinx.datetime.LocalDate

interface IIntentLauncher {
    fun launchBrowser(url: String)

    fun shareText(text: String)

    /** Downloads the image at imageUrl and offers it to the share sheet. */
    suspend fun shareImage(imageUrl: String)

    /** Opens the calendar app on a new all-day event from the day from to the day to. */
    fun addEventToCalendar(title: String, description: String?, from: LocalDate, to: LocalDate)
}
