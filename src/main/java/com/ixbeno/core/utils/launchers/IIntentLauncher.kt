package com.ixbeno.core.utils.launchers

import kotlinx.datetime.LocalDateTime

interface IIntentLauncher {
    fun launchBrowser(url: String)

    fun shareText(text: String)

    /** Downloads the image at imageUrl and offers it to the share sheet. */
    suspend fun shareImage(imageUrl: String)

    fun addEventToCalendar(title: String, description: String?, from: LocalDateTime, to: LocalDateTime)
}
