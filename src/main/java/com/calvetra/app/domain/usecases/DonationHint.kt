/*
 * Holds the already-localised texts that one donation hint displays.
 */
package com.calvetra.app.domain.usecases

data class DonationHint(
    val title: String,
    val description: String,
    val donateButtonText: String,
    val recurringButtonText: String,
    val lastDonationDays: String,
)
