/*
 * Registers the app's view model constructors with Koin so screens can get them through dependency
 * injection. Each entry is a lambda that Koin runs when the type is requested, and each get()
 * inside it resolves one constructor argument from another registered definition. The type for
 * each get() is inferred from the matching constructor parameter. If a requested type has no
 * definition in any loaded module, the failure shows up when that view model is first requested,
 * not when this module is loaded.
 */
package com.calvetra.app.di

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.repos.CalendarRepository
import com.calvetra.app.presentation.app.app.AppViewModel
import com.calvetra.app.presentation.auth.checkInbox.CheckInboxViewModel
import com.calvetra.app.presentation.auth.forgetPassword.ForgetPasswordViewModel
import com.calvetra.app.presentation.auth.login.LoginViewModel
import com.calvetra.app.presentation.auth.register.RegisterViewModel
import com.calvetra.app.presentation.auth.setPassword.SetPasswordViewModel
import com.calvetra.app.presentation.donation.amount.DonationAmountViewModel
import com.calvetra.app.presentation.donation.billingAddress.BillingAddressViewModel
import com.calvetra.app.presentation.donation.donationReviewDetails.DonationReviewDetailsViewModel
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodViewModel
import com.calvetra.app.presentation.gifts.editGift.EditGiftViewModel
import com.calvetra.app.presentation.gifts.giftDetails.GiftDetailsViewModel
import com.calvetra.app.presentation.gifts.gifts.GiftsViewModel
import com.calvetra.app.presentation.main.container.MainViewModel
import com.calvetra.app.presentation.main.give.GiveViewModel
import com.calvetra.app.presentation.main.home.HomeViewModel
import com.calvetra.app.presentation.main.live.LiveViewModel
import com.calvetra.app.presentation.main.messages.MessagesViewModel
import com.calvetra.app.presentation.main.schedule.ScheduleViewModel
import com.calvetra.app.presentation.splash.SplashViewModel
import com.ixbeno.core.utils.deepLink.IDeepLinkManager
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import org.koin.dsl.module

/**
 * AppViewModel is registered as single, so every requester shares one instance (and its deep link
 * manager) for the life of the Koin context. All other entries are factory, so each request builds
 * a new instance with freshly resolved arguments. The explicit type arguments on the AppViewModel
 * and LiveViewModel calls name the definition to resolve instead of relying on inference. Entries
 * with no get() calls have no-argument constructors.
 */
val viewModelsModule = module {
    // App
    single { AppViewModel(get<IDeepLinkManager>()) }

    // Splash
    factory { SplashViewModel(get(), get()) }

    // Main
    factory { MainViewModel(get(), get()) }

    //Home
    factory { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // Messages
    factory { MessagesViewModel(get(), get()) }

    // Schedule
    factory { ScheduleViewModel(get()) }

    // Give
    factory { GiveViewModel(get()) }

    // Live
    factory { LiveViewModel(get<AppEnvironment>(), get<IRemoteConfigs>(), get<CalendarRepository>()) }

    // Login
    factory { LoginViewModel() }

    // Register
    factory { RegisterViewModel(get(), get()) }

    // Set password
    factory { SetPasswordViewModel() }

    // Gifts
    factory { GiftsViewModel(get()) }

    // Gift Details
    factory { GiftDetailsViewModel() }

    // Donation Amount
    factory { DonationAmountViewModel(get(), get(), get()) }

    // Donation Payment Method
    factory { DonationPaymentMethodViewModel(get(), get()) }

    // Donation Review Details
    factory { DonationReviewDetailsViewModel(get(), get()) }


    // Edit Gift
    factory { EditGiftViewModel(get(), get()) }

    // Forget Password
    factory { ForgetPasswordViewModel() }

    // Check Inbox
    factory { CheckInboxViewModel() }

    // Billing Address
    factory { BillingAddressViewModel(get()) }
}
