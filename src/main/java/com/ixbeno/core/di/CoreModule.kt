/*
 * Builds the Koin module for the core layer from the caller's environment, Firebase action-code
 * settings, storage name, error settings and deep-link parsers. It includes the platform and
 * view-model modules, then binds singletons for navigation, Firebase auth, repositories, phone
 * numbers, remote configs, logging, dates and deep links. The Strapi service and preference store
 * come from RepositoriesFactory, and the repositories and logout use case are built on them, so
 * they share one preference instance. Koin creates each single lazily on first request, so
 * declaration order does not matter.
 */
package com.ixbeno.core.di

import com.ixbeno.core.CoreEnvironment
import com.ixbeno.core.domain.repos.RepositoriesFactory
import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.utils.DateHelper
import com.ixbeno.core.utils.deepLink.DeepLinkManager
import com.ixbeno.core.utils.deepLink.DeepLinkParser
import com.ixbeno.core.utils.deepLink.IDeepLinkManager
import com.ixbeno.core.utils.phoneNumber.IPhoneNumberManager
import com.ixbeno.core.utils.phoneNumber.PhoneNumberManager
import com.ixbeno.core.utils.remoteConfigs.FirebaseRemoteConfigs
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.ixbeno.strapikmm.auth.Authenticator
import com.ixbeno.strapikmm.auth.FirebaseAuthenticator
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.errorhandling.SerializableNetworkError
import com.ixbeno.strapikmm.repos.AuthRepository
import com.ixbeno.strapikmm.repos.LogoutUseCase
import com.ixbeno.strapikmm.repos.UserRepository
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.ixbeno.strapikmm.util.Logger
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.ActionCodeSettings
import dev.gitlive.firebase.auth.auth
import io.michaelrocks.libphonenumber.kotlin.MetadataLoader
import io.michaelrocks.libphonenumber.kotlin.PhoneNumberUtil
import org.koin.dsl.module
import kotlin.reflect.KClass

fun <T : SerializableNetworkError> coreModule(environment: CoreEnvironment, actionCodeSettings: ActionCodeSettings, appStorageName: String, shouldShowActualErrorMessages: Boolean, errorClass: KClass<T>, deepLinkParsers: Map<String, DeepLinkParser> = mapOf()) = module {
    // Only the platform module takes the storage name, error flag and error class; the view-models
    // module is included as it is.
    includes(
        corePlatformModule(appStorageName, environment, shouldShowActualErrorMessages, errorClass),
        coreViewModelsModule,
    )

    single<CoreEnvironment> {
        environment
    }
    single<NavManager> {
        NavManager()
    }

    single<dev.gitlive.firebase.auth.FirebaseAuth> {
        Firebase.auth
    }

    single<LogoutUseCase> { LogoutUseCase(get<KmmPreference>()) }
    // The service is taken from the factory rather than built again, so injected code sees the
    // factory's own instance.
    single<StrapiService> {
        get<RepositoriesFactory>().strapiService
    }

    single<KmmPreference> {
        get<RepositoriesFactory>().sharedPreference
    }

    single<UserRepository> {
        UserRepository(get<StrapiService>(), get<KmmPreference>(), get<LogoutUseCase>())
    }

    single<Authenticator> {
        FirebaseAuthenticator(actionCodeSettings, get<KmmPreference>())
    }

    single<AuthRepository> {
        AuthRepository(get<StrapiService>(), get<UserRepository>(),
            get<LogoutUseCase>(), get<KmmPreference>(),
            get<Authenticator>()
        )
    }

    // With get() and no type, Koin infers the type from the constructor parameter.
    single<IPhoneNumberManager> { PhoneNumberManager(get()) }
    single { PhoneNumberUtil.createInstance(get<MetadataLoader>()) }

    single<IRemoteConfigs> { FirebaseRemoteConfigs(get(), get()) }

    single<Logger> { Logger("") }

    single<DateHelper> { DateHelper }

    // With the default empty map, the manager receives no parsers.
    single<IDeepLinkManager>{ DeepLinkManager(get(),deepLinkParsers) }
}
