/*
 * Builds a localised donation hint for a logged-in user from their orders and recurring donations,
 * and returns null for anyone else. It picks one of four texts: a reminder when there are no
 * orders, thanks when the first order is at most four days old, and otherwise a reminder whose
 * recurring button offers either switching or managing.
 */
package com.calvetra.app.domain.usecases

import com.calvetra.app.MR
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.domain.repos.UserRepository
import com.ixbeno.core.utils.IResourceProvider
import com.ixbeno.core.utils.toInstant
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DonationHintUseCase(
    private val donationRepository: DonationRepository,
    private val resourceProvider: IResourceProvider,
    private val userRepository: UserRepository
) {

    suspend fun getHomeDonationHint(forceUpdate: Boolean): DonationHint? {

        // Returning early skips both repository calls for users who are not logged in.
        if (!userRepository.isLoggedInUser()) return null

        val orders = donationRepository.getUserOrders(forceUpdate)
        val recurringOrders = donationRepository.getRecurringDonations(forceUpdate)

        // True only when the user has no recurring donation, and this decides whether the
        // recurring button offers switching or managing.
        val canSwitchToRecurring = recurringOrders.isEmpty()

        val donationReminder = if(orders.isEmpty()) {

            // With no orders there is no day count, so lastDonationDays shows a dash.
            DonationHint (
                title = resourceProvider.getString(MR.strings.donation_reminder),
                description = resourceProvider.getString(MR.strings.with_your_support_donation),
                donateButtonText = resourceProvider.getString(MR.strings.donate_today),
                recurringButtonText = resourceProvider.getString(MR.strings.manage_donations),
                lastDonationDays = "-"

            )
        }else {
            val currentTime = Clock.System.now()
            // Days are counted from the first order in the returned list, and inWholeDays
            // truncates, so 4 days and 23 hours gives 4. A null orderDate is replaced by the
            // current moment as a local date-time in the system zone.
            val daysSinceLastDonation = (currentTime - (orders.first().orderDate ?: currentTime.toLocalDateTime(TimeZone.currentSystemDefault())).toInstant()).inWholeDays

            // Values up to 4 get the thank-you text, and this includes negative values from an
            // order date later than now.
            if (daysSinceLastDonation <= 4) {
                val recurringBtnText = if (!canSwitchToRecurring) {
                    resourceProvider.getString(MR.strings.manage_donations)
                } else {
                    resourceProvider.getString(MR.strings.switch_to_recurring)
                }

                 DonationHint (
                    title = resourceProvider.getString(MR.strings.thank_you_for_your_support),
                    description = resourceProvider.getString(MR.strings.we_are_so_grateful),
                    donateButtonText = resourceProvider.getString(MR.strings.donate_today),
                    recurringButtonText = recurringBtnText,
                    lastDonationDays = daysSinceLastDonation.toString()
                )
            } else if(canSwitchToRecurring) {
                 // The order is more than four days old and there is no recurring donation, so the
                 // description gets the day count and the button offers switching.
                 DonationHint (
                    title = resourceProvider.getString(MR.strings.donation_reminder),
                    description = resourceProvider.getString(MR.strings.it_has_been_since_donation,"$daysSinceLastDonation"),
                    donateButtonText = resourceProvider.getString(MR.strings.donate_today),
                    recurringButtonText = resourceProvider.getString(MR.strings.switch_to_recurring),
                    lastDonationDays = daysSinceLastDonation.toString()
                )
            } else {
                // The order is more than four days old and a recurring donation already exists, so
                // the button leads to managing donations.
                DonationHint (
                    title = resourceProvider.getString(MR.strings.donation_reminder),
                    description = resourceProvider.getString(MR.strings.it_has_been_since_donation_generosity,"$daysSinceLastDonation"),
                    donateButtonText = resourceProvider.getString(MR.strings.donate_today),
                    recurringButtonText = resourceProvider.getString(MR.strings.manage_donations),
                    lastDonationDays = daysSinceLastDonation.toString()
                )
            }

        }

        return donationReminder
    }


}
