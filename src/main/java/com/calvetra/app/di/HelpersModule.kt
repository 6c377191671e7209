/*
 * Registers the screen content providers as Koin factories, so each injection builds a new
 * provider from longer-lived dependencies such as the environment and resources.
 */
package com.calvetra.app.di

import com.calvetra.app.presentation.donation.helper.DonationContentProvider
import com.calvetra.app.presentation.gifts.editGift.helpers.EditGiftContentProvider
import com.calvetra.app.presentation.main.container.helpers.MainContentProvider
import com.calvetra.app.presentation.main.home.helpers.HomeContentProvider
import org.koin.dsl.module

val helpersModule = module {

    factory {
        MainContentProvider(
            appEnvironment = get(),
            imageResources = get(),
        )
    }

    // Dependencies resolved with get() must be registered in another loaded module; a missing one
    // fails only when this provider is first requested.
    factory {
        DonationContentProvider(
            resourceProvider = get(),
            userRepository = get()
        )
    }

    factory {
        EditGiftContentProvider(resourceProvider = get())
    }

    factory {
        HomeContentProvider(resourceProvider = get(), appEnvironment = get())
    }
}
