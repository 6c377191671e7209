/*
 * Each method builds an Android intent and passes it to launch, which adds FLAG_ACTIVITY_NEW_TASK
 * and turns a missing handler app into a short toast. NEW_TASK is what allows starting an activity
 * from a context that may not be an Activity. shareImage first downloads into the cache directory
 * on the IO dispatcher, then shares the file through a FileProvider content URI. No method returns
 * a result; failures show only as the toast or as an exception.
 */
package com.ixbeno.core.utils.launchers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.widget.Toast
import androidx.core.content.FileProvider
import com.ixbeno.coreApp.MR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import java.io.File
import java.net.URL

/**
 * Opens other apps for the user. Shared images go through the app's FileProvider, whose authority
 * is the package name plus ".fileprovider".
 */
class IntentLauncher(private val context: Context) : IIntentLauncher {

    override fun launchBrowser(url: String) {
        // MR.strings entries provide the toast text through their Android resource ids.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)), MR.strings.no_browser_installed.resourceId)
    }

    override fun shareText(text: String) {
        // The text goes in EXTRA_TEXT with MIME type text/plain, the pairing that share targets
        // read.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // createChooser with a null title always shows the system picker rather than a remembered
        // default app.
        launch(Intent.createChooser(intent, null), MR.strings.can_not_find_a_suitable_app_to_preform_that_action.resourceId)
    }

    override suspend fun shareImage(imageUrl: String) {
        // withContext runs the blocking download and file write off the caller's thread, and the
        // function resumes only after both finish.
        val file = withContext(Dispatchers.IO) {
            // Every call writes the same file name, replacing the previous image. The whole
            // download is held in memory before writing, and network or file errors propagate to
            // the caller.
            File(context.cacheDir, "shared_image.jpg").apply { writeBytes(URL(imageUrl).readBytes()) }
        }
        // The authority must match a FileProvider whose paths cover cacheDir, otherwise
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_GRANT_READ_URI_PERMISSION, added above, lets the chosen app read the content URI
        // without storage permission.
        launch(Intent.createChooser(intent, null), MR.strings.can_not_find_a_suitable_app_to_preform_that_action.resourceId)
    }

    override fun addEventToCalendar(title: String, description: String?, from: LocalDate, to: LocalDate) {
        // Both ends are local midnights in the device's current zone.
        val timeZone = TimeZone.currentSystemDefault()
        // The end is the midnight after to, which makes to inclusive. When from equals to, the
        // event covers exactly one day.
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, from.atStartOfDayIn(timeZone).toEpochMilliseconds())
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, to.plus(1, DateTimeUnit.DAY).atStartOfDayIn(timeZone).toEpochMilliseconds())
        launch(intent, MR.strings.can_not_find_a_suitable_app_to_preform_that_action.resourceId)
    }

    private fun launch(intent: Intent, noAppMessage: Int) {
        try {
            // The flag is added to every intent, including choosers, because startActivity is
            // called on a plain Context.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught. Other exceptions from startActivity reach
            // the caller.
            Toast.makeText(context, noAppMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
