/*
 * Builds analytics tracking events, grouped into nested objects by screen area. Each factory
 * function chains TrackingEvent.Builder with a fixed event name, calls trackOnAmplitude(), adds
 * any properties taken from its arguments or from UI models, and ends with build(). Nothing here
 * sends an event; callers pass the built value on to whatever consumes TrackingEvent. No state is
 * kept between calls, so the functions can be called in any order and each call starts a new
 * builder chain.
 */
package com.calvetra.app.domain.models.analytics

import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.main.schedule.components.schedule.ScheduleItemUIModel
import com.ixbeno.strapikmm.analytics.TrackingEvent

/**
 * Acts only as a namespace; it has no fields, and every member is a nested enum or object.
 */
object AnalyticsEvent {
    /**
     * The value sent as the "location" property is the constructor string, not the constant name.
     * LOGIN therefore goes out as "log in", with a space. Renaming a constant leaves the tracked
     * data unchanged, while editing a string changes it.
     */
    enum class ScreenLocation (val location: String) {
        HOME("home"),
        GIVE("give"),
        LOGIN("log in"),
        CREATE("create")
    }

    object Authentication {
        /**
         * Sends location.location under the key "location". For example, ScreenLocation.GIVE
         * yields "location" = "give".
         */
        fun createAccountTapped(location: ScreenLocation) = TrackingEvent.Builder("AUTH_CREATE_ACCOUNT_TAPPED")
            .trackOnAmplitude()
            .addProperty("location", location.location)
            .build()

        fun signInTapped(location: ScreenLocation) = TrackingEvent.Builder("AUTH_SIGN_IN_TAPPED")
            .trackOnAmplitude()
            .addProperty("location", location.location)
            .build()

        /**
         * errorMessage is non-nullable and is sent unchanged under "error", so callers must always
         * supply a String.
         */
        fun registerTapped(errorMessage: String) = TrackingEvent.Builder("AUTH_REGISTER_REGISTER_TAPPED")
            .trackOnAmplitude()
            .addProperty("error", errorMessage)
            .build()
        /**
         * The event name differs from signInTapped above, so the tap that opens sign-in and the
         * login submit are counted as separate events.
         */
        fun loginTapped(errorMessage: String) = TrackingEvent.Builder("AUTH_SIGN_IN_LOGIN_TAPPED")
            .trackOnAmplitude()
            .addProperty("error", errorMessage)
            .build()
        fun forgotPasswordTapped() = TrackingEvent.Builder("AUTH_SIGN_IN_FORGOT_PW_TAPPED")
            .trackOnAmplitude()
            .build()

        fun forgotPasswordSubmitTapped() = TrackingEvent.Builder("AUTH_FORGOT_PW_SUBMIT_TAPPED")
            .trackOnAmplitude()
            .build()
        fun enterPasswordSubmitTapped() = TrackingEvent.Builder("AUTH_ENTER_PW_SUBMIT_TAPPED")
            .trackOnAmplitude()
            .build()
    }
    object Home {
        /**
         * The event name has no HOME_ prefix, unlike the other events in this object, and the tab
         * label is sent as given.
         */
        fun tabTapped(tab: String) = TrackingEvent.Builder("NAV_TAPPED")
            .trackOnAmplitude()
            .addProperty("tab", tab)
            .build()
        fun homeUserTapped() = TrackingEvent.Builder("HOME_USER_TAPPED")
            .trackOnAmplitude()
            .build()

        /**
         * The caller's menu title is sent under "menu_item", so the recorded value changes
         * whenever the displayed title changes.
         */
        fun homeUserMenuTapped(menuItemTitle: String) = TrackingEvent.Builder("HOME_USER_MENU_TAPPED")
            .trackOnAmplitude()
            .addProperty("menu_item", menuItemTitle)
            .build()
        /**
         * Here id is a String, while the word share and word read events below take an Int. The
         * same "id" key therefore carries different value types across events.
         */
        fun latestMessageTapped(id: String) = TrackingEvent.Builder("HOME_LATEST_MESSAGE_TAPPED")
            .trackOnAmplitude()
            .addProperty("id", id)
            .build()
        fun liveTapped() = TrackingEvent.Builder("HOME_LIVE_TAPPED")
            .trackOnAmplitude()
            .build()
        fun wordShareTapped(id: Int) = TrackingEvent.Builder("HOME_WORD_SHARE_TAPPED")
            .trackOnAmplitude()
            .addProperty("id", id)
            .build()
        fun wordReadTapped(id: Int) = TrackingEvent.Builder("HOME_WORD_READ_TAPPED")
            .trackOnAmplitude()
            .addProperty("id", id)
            .build()
        fun offerTapped(id: String) = TrackingEvent.Builder("HOME_OFFER_TAPPED")
            .trackOnAmplitude()
            .addProperty("id", id)
            .build()
        fun graphicShareTapped() = TrackingEvent.Builder("HOME_GRAPHIC_SHARE_TAPPED")
            .trackOnAmplitude()
            .build()

        /**
         * The day count arrives as a String and is sent unchanged under
         * "days_since_last_donation". The manage variant below uses the same key.
         */
        fun donationReminderDonateTapped(lastDonationDays: String) = TrackingEvent.Builder("HOME_DONATION_REMINDER_DONATE_TAPPED")
            .trackOnAmplitude()
            .addProperty("days_since_last_donation", lastDonationDays)
            .build()

        fun donationReminderManageTapped(lastDonationDays: String) = TrackingEvent.Builder("HOME_DONATION_REMINDER_MANAGE_TAPPED")
            .trackOnAmplitude()
            .addProperty("days_since_last_donation", lastDonationDays)
            .build()
    }
    object Give {
        fun donateTodayTapped() = TrackingEvent.Builder("GIVE_DONATE_TAPPED")
            .trackOnAmplitude()
            .build()
        /**
         * amount is an Int here, while the next two functions take amount as a String.
         */
        fun quickAmountTapped(amount: Int) = TrackingEvent.Builder("GIVE_AMOUNT_QUICK_ADD_TAPPED")
            .trackOnAmplitude()
            .addProperty("amount", amount)
            .build()
        /**
         * This function and amountNextTapped send the same three keys in the same order and differ
         * only in event name. Keep their keys in sync when editing either one.
         */
        fun amountApplePayTapped(amount: String, frequency: String, chargeDay: String) = TrackingEvent.Builder("GIVE_AMOUNT_APPLE_PAY_TAPPED")
            .trackOnAmplitude()
            .addProperties(
                mapOf(
                    "amount" to amount,
                    "frequency" to frequency,
                    "charge_day" to chargeDay
                )
            )
            .build()
        fun amountNextTapped(amount: String, frequency: String, chargeDay: String) = TrackingEvent.Builder("GIVE_AMOUNT_NEXT_TAPPED")
            .trackOnAmplitude()
            .addProperties(
                mapOf(
                    "amount" to amount,
                    "frequency" to frequency,
                    "charge_day" to chargeDay
                )
            )
            .build()
        fun selectPaymentMethodTapped() = TrackingEvent.Builder("GIVE_PAY_SELECT_METHOD_TAPPED")
            .trackOnAmplitude()
            .build()
        fun newPaymentMethodSelected() = TrackingEvent.Builder("GIVE_PAY_NEW_METHOD_SELECTED")
            .trackOnAmplitude()
            .build()
        /**
         * A null chargeDay becomes "", so no map value is null. paymentType and isNewPaymentMethod
         * come from separate arguments rather than from paymentInfo, unlike reviewCompleteTapped.
         */
        fun payContinueTapped(paymentInfo: PaymentInfoUIModel, errorMessage: String, paymentType: String, isNewPaymentMethod: Boolean) = TrackingEvent.Builder("GIVE_PAY_CONTINUE_TAPPED")
        .trackOnAmplitude()
        .addProperties(
            mapOf(
                "amount" to paymentInfo.amount,
                "frequency" to paymentInfo.donationFrequency,
                "charge_day" to (paymentInfo.chargeDay ?: ""),
                "error" to errorMessage,
                "payment_type" to paymentType,
                "is_new_payment_method" to isNewPaymentMethod
            )
        )
        .build()
        fun billingAddressNextTapped() = TrackingEvent.Builder("GIVE_BILLING_ADDRESS_NEXT_TAPPED")
            .trackOnAmplitude()
            .build()
        /**
         * payment_type is read from paymentInfo.paymentTye through a safe call. A paymentInfo with
         * a null paymentTye, or a null type, sends "payment_type" = "".
         */
        fun reviewCompleteTapped(paymentInfo: PaymentInfoUIModel, errorMessage: String) = TrackingEvent.Builder("GIVE_REVIEW_COMPLETE_TAPPED")
            .trackOnAmplitude()
            .addProperties(
                mapOf(
                    "amount" to paymentInfo.amount,
                    "frequency" to paymentInfo.donationFrequency,
                    "charge_day" to (paymentInfo.chargeDay ?: ""),
                    "error" to errorMessage,
                    "payment_type" to (paymentInfo.paymentTye?.type ?: "")
                )
            )
            .build()
        /**
         * These three events use the RECURRING_ prefix, even though they are grouped under Give.
         */
        fun recurringNewTapped() = TrackingEvent.Builder("RECURRING_NEW_TAPPED")
            .trackOnAmplitude()
            .build()
        fun recurringEditTapped(id: String) = TrackingEvent.Builder("RECURRING_EDIT_TAPPED")
            .trackOnAmplitude()
            .addProperty("id", id)
            .build()
        fun editSubmitTapped() = TrackingEvent.Builder("RECURRING_EDIT_SUBMIT_TAPPED")
            .trackOnAmplitude()
            .build()
    }
    object Messages {
        /**
         * Maps MessageUIModel fields onto event keys: author is sent as "name" and videoDuration
         * as "length". recentMessagesTapped sends the identical property set under a different
         * event name.
         */
        fun messagesVideoTapped(video: MessageUIModel) = TrackingEvent.Builder("MESSAGES_SELECTED_TAPPED")
            .trackOnAmplitude()
            .addProperties(
                mapOf(
                    "id" to video.id,
                    "title" to video.title,
                    "name" to video.author,
                    "date" to video.date,
                    "length" to video.videoDuration,
                )
            )
            .build()
        /**
         * The property map must stay identical to messagesVideoTapped's, so that both events can
         * be compared by the same keys.
         */
        fun recentMessagesTapped(video: MessageUIModel) = TrackingEvent.Builder("MESSAGES_RECENT_TAPPED")
            .trackOnAmplitude()
            .addProperties(
                mapOf(
                    "id" to video.id,
                    "title" to video.title,
                    "name" to video.author,
                    "date" to video.date,
                    "length" to video.videoDuration,
                )
            )
            .build()
        fun selectedDetailsTapped() = TrackingEvent.Builder("MESSAGES_SELECTED_DETAILS_TAPPED")
            .trackOnAmplitude()
            .build()
    }
    object Live {
        /**
         * Uses the same event name as Schedule.calendarTapped. The two are told apart only by the
         * hard-coded "location" value, here "live".
         */
        fun calendarTapped(item: NextLiveEventModel.CountDownTimer) = TrackingEvent.Builder("CALENDAR_TAPPED")
            .trackOnAmplitude()
            .addProperties(
                mapOf(
                    "id" to item.id,
                    "type" to item.type,
                    "name" to item.eventTitle,
                    "date" to item.date,
                    "speaker" to item.speakerName,
                    "location" to "live"
                )
            )
            .build()
        /**
         * Each streaming-platform event below has no properties, so only the event name records
         * which platform was tapped.
         */
        fun siriusxmTapped() = TrackingEvent.Builder("LIVE_SIRIUSXM_TAPPED")
            .trackOnAmplitude()
            .build()
        fun rokuTapped() = TrackingEvent.Builder("LIVE_ROKU_TAPPED")
            .trackOnAmplitude()
            .build()
        fun youtubeTapped() = TrackingEvent.Builder("LIVE_YOUTUBE_TAPPED")
            .trackOnAmplitude()
            .build()
        fun appleTapped() = TrackingEvent.Builder("LIVE_APPLE_TAPPED")
            .trackOnAmplitude()
            .build()
        fun spotifyTapped() = TrackingEvent.Builder("LIVE_SPOTIFY_TAPPED")
            .trackOnAmplitude()
            .build()
    }
    object Schedule {
        /**
         * A null serviceType is sent as "" under "type", and speakerTitle is sent under "speaker".
         * The hard-coded "schedule" location separates this event from Live.calendarTapped.
         */
        fun calendarTapped(item: ScheduleItemUIModel) = TrackingEvent.Builder("CALENDAR_TAPPED")
            .trackOnAmplitude()
            .addProperties(
                mapOf(
                    "id" to item.id,
                    "type" to (item.serviceType ?: ""),
                    "name" to item.eventTitle,
                    "date" to item.date,
                    "speaker" to item.speakerTitle,
                    "location" to "schedule"
                )
            )
            .build()
    }
}
