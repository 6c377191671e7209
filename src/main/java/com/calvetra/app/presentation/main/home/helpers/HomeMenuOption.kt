/*
 * Defines each home menu entry with a numeric id, a localized title resource and a hex colour
 * string. The id is what the UI model carries, and get maps an id back to its entry.
 */
package com.calvetra.app.presentation.main.home.helpers

import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.BLACK
import com.calvetra.app.presentation.theme.RED
import com.ixbeno.core.utils.extensions.toHexString
import dev.icerock.moko.resources.StringResource

enum class HomeMenuOption(
    val id: Int,
    val title: StringResource,
    val color: String = BLACK.toHexString()
) {

    MANAGE_DONATIONS(
        id = 1,
        title = MR.strings.manage_donations,
    ),
    YOUTUBE(
        id = 2,
        title = MR.strings.youtube,
    ),
    FACEBOOK(
        id = 3,
        title = MR.strings.facebook,
    ),
    X(
        id = 4,
        title = MR.strings.x,
    ),
    INSTAGRAM(
        id = 5,
        title = MR.strings.instagram,
    ),
    PRIVACY_POLICY(
        id = 6,
        title = MR.strings.privacy_policy,
    ),
    TERMS_OF_USE(
        id = 7,
        title = MR.strings.terms_of_use,
    ),
    LOG_OUT(
        id = 8,
        title = MR.strings.logout,
        color = RED.toHexString()
    );

    companion object {
        /**
         * Searches the entries in order and returns null for an id no entry has, for example
         * get(9).
         */
        fun get(id: Int): HomeMenuOption? = entries.firstOrNull { it.id == id }
    }
}
