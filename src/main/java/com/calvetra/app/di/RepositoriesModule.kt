/*
 * Binds each repository, a donation-hint use case and the upload repository as Koin singletons, so
 * each has one shared instance for the whole app. Every constructor argument comes from get(),
 * which Koin resolves by parameter type from the modules loaded with this one. A missing binding
 * surfaces only when that singleton is first requested.
 */
package com.calvetra.app.di

import com.calvetra.app.domain.repos.ACORepository
import com.calvetra.app.domain.repos.AppConfigurationRepository
import com.calvetra.app.domain.repos.AuthRepository
import com.calvetra.app.domain.repos.CalendarRepository
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.domain.repos.LoggerRepository
import com.calvetra.app.domain.repos.MessagesRepository
import com.calvetra.app.domain.repos.TodayWordRepository
import com.calvetra.app.domain.repos.UserRepository
import com.calvetra.app.domain.usecases.DonationHintUseCase
import com.ixbeno.core.domain.repos.UploadRepository
import org.koin.dsl.module

val repositoriesModule = module {

    single {
        // AuthRepository needs six injected dependencies, each of which must be bound elsewhere.
        AuthRepository(get(), get(), get(), get(), get(), get())
    }
    single {
        UserRepository(get(), get())
    }
    single {
        MessagesRepository(get(), get())
    }
    single {
        CalendarRepository(get(), get())
    }
    single {
        DonationRepository(get(), get(), get())
    }
    single {
        AppConfigurationRepository(get(), get(), get(), get(), get(), get())
    }
    single {
        LoggerRepository(get(), get(), get())
    }

    single {
        ACORepository(get(), get())
    }
    single {
        TodayWordRepository(get(), get())
    }
    single {
        DonationHintUseCase(get(), get(), get())
    }
    single { UploadRepository(get(), get(), get()) }
}
