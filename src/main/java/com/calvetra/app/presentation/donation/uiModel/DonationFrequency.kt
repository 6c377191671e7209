/*
 * Defines two donation frequencies, each pairing a lookup key with a localized title resource;
 * from resolves one by its key.
 */
package com.calvetra.app.presentation.donation.uiModel

import com.calvetra.app.MR
import dev.icerock.moko.resources.StringResource
import java.io.Serializable

enum class DonationFrequency(
    val key: String,
    val title: StringResource
) : Serializable {
    ONCE("once", MR.strings.one_time_donation),
    RECURRING("recurring", MR.strings.monthly);

    companion object {
        fun from(key: String): DonationFrequency? {
            // Case-insensitive, so "Recurring" finds RECURRING; an unmatched key returns null.
            return entries.find { it.key.equals(key, ignoreCase = true) }
        }
    }
}
