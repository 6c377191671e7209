/*
 * A closed set of donation events, each carrying the identifier of the affected donation.
 */
package com.calvetra.app.domain.models.events

sealed class DonationEvent{
    data class OnDonationCheckedOut(
        val donationReference: String
    ) : DonationEvent()

    data class OnDonationRecurringUpdated(
        val donationId: String
    ) : DonationEvent()
}
