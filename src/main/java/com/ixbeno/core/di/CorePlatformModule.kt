/*
 * Builds the Android Koin module for the core layer. It binds platform services to their
 * interfaces over the Android context, mostly as singletons, and adds a per-call camera controller
 * factory. The arguments of corePlatformModule are captured by the definition lambdas and read
 * when each instance is first resolved. Several definitions pull others through get():
 * CalendarManager and CameraController take IPermissionManager, and NotificationManager takes the
 * NotifierManager singleton. Resolution also needs CoreEnvironment, IRemoteConfigs, strapiService
 * and kmmPreference to be resolvable in the same Koin graph.
 */
package com.ixbeno.core.di

import com.ixbeno.core.CoreEnvironment
import com.ixbeno.core.domain.repos.RepositoriesFactory
import com.ixbeno.core.domain.repos.forceUpdate.ForceUpdateRepository
import com.ixbeno.core.permissions.IPermissionManager
import com.ixbeno.core.permissions.PermissionManager
import com.ixbeno.core.presentation.base.CommonViewModel
import com.ixbeno.core.presentation.camera.CameraController
import com.ixbeno.core.presentation.camera.CameraEngine
import com.ixbeno.core.presentation.camera.models.CameraLens
import com.ixbeno.core.presentation.components.calenderEvent.CalendarManager
import com.ixbeno.core.presentation.components.calenderEvent.ICalendarManager
import com.ixbeno.core.utils.IResourceProvider
import com.ixbeno.core.utils.ResourceProvider
import com.ixbeno.core.utils.eventBroadcaster.EventBroadcaster
import com.ixbeno.core.utils.file.FileManager
import com.ixbeno.core.utils.file.IFileManager
import com.ixbeno.core.utils.imagePreloader.IPreloader
import com.ixbeno.core.utils.imagePreloader.Preloader
import com.ixbeno.core.utils.language.ILanguageManager
import com.ixbeno.core.utils.language.LanguageManager
import com.ixbeno.core.utils.launchers.IIntentLauncher
import com.ixbeno.core.utils.launchers.IntentLauncher
import com.ixbeno.core.utils.media.IMediaManager
import com.ixbeno.core.utils.media.MediaManager
import com.ixbeno.core.utils.notificationManager.INotificationManager
import com.ixbeno.core.utils.notificationManager.NotificationManager
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.ixbeno.coreApp.MR
import com.ixbeno.strapikmm.errorhandling.SerializableNetworkError
import com.ixbeno.strapikmm.repos.AppConfigurationRepository
import com.mmk.kmpnotifier.notification.NotifierManager
import com.mmk.kmpnotifier.notification.configuration.NotificationPlatformConfiguration
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.remoteconfig.remoteConfig
import io.michaelrocks.libphonenumber.kotlin.MetadataLoader
import io.michaelrocks.libphonenumber.kotlin.metadata.source.AssetsMetadataLoader
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module
import kotlin.reflect.KClass

/**
 * The type parameter T only ties errorClass to a SerializableNetworkError subtype so
 * RepositoriesFactory can receive it as a KClass.
 */
fun <T : SerializableNetworkError> corePlatformModule(
    appStorageName: String,
    coreEnvironment: CoreEnvironment,
    shouldShowActualErrorMessages: Boolean,
    errorClass: KClass<T>
): Module {
    return module {

        single {
            // The CoreEnvironment here comes from the Koin graph through get(), not from the
            // coreEnvironment argument used by other definitions below.
            RepositoriesFactory(
                applicationContext = androidContext(),
                coreEnvironment = get(),
                appStorageName = appStorageName,
                shouldShowActualErrorMessages = shouldShowActualErrorMessages,
                errorClass = errorClass
            )
        }

        single<IResourceProvider> {
            ResourceProvider(androidContext())
        }
        single<IPreloader> {
            // The preloader takes the application context, not the context returned by
            // androidContext() as is.
            Preloader(androidContext().applicationContext)
        }
        // EventBroadcaster is referenced as an object, so every resolution returns that same
        // instance.
        single<EventBroadcaster> {
            EventBroadcaster
        }
        single { Firebase.remoteConfig }
        single<INotificationManager> { NotificationManager(androidContext(), notifierManager = get()) }
        single<IPermissionManager> { PermissionManager(appContext = androidContext()) }
        single<IIntentLauncher> { IntentLauncher(androidContext()) }
        single<ICalendarManager> { CalendarManager(context = androidContext(), permissionManager = get()) }
        single<ILanguageManager> { LanguageManager() }
        single<MetadataLoader> { AssetsMetadataLoader(androidApplication().assets) }

        // The cache expiry is read from the coreEnvironment argument, not resolved from the graph.
        single<AppConfigurationRepository> { AppConfigurationRepository(context = androidContext(), strapiService = get(), kmmPreference = get(), expirationTime = coreEnvironment.appConfigurationExpirationInMinutes) }
        single<ForceUpdateRepository> { ForceUpdateRepository(coreEnvironment = get<CoreEnvironment>(), context = androidContext(), appConfigurationRepository = get<AppConfigurationRepository>(), remoteConfigs = get<IRemoteConfigs>()) }
        // This is an untyped shared map: every get<MutableMap<Any?, Any?>>() returns the same
        // instance.
        single { mutableMapOf<Any?, Any?>() }
        // The singleton is the NotifierManager object itself, and initialize runs once, on first
        // resolution, for example when NotificationManager is built. When remoteNotificationIcon
        // is null, the icon falls back to the bundled default drawable.
        single {
            NotifierManager.apply {
                initialize(
                    NotificationPlatformConfiguration.Android(
                        defaultIcon = coreEnvironment.remoteNotificationIcon ?: MR.images.ic_default_notifications_icon.drawableResId,
                        notificationChannelData = NotificationPlatformConfiguration.Android.NotificationChannelData(),
                        showPushNotification = coreEnvironment.showRemoteNotifications
                    )
                )
            }
        }
        single<IFileManager> { FileManager() }
        single<IMediaManager> { MediaManager() }
        // As a factory, this builds a new controller and engine on every resolution. The lens is
        // passed in via parametersOf, and a null or absent lens becomes CameraLens.BACK.
        factory { (cameraLensParam: CameraLens?) ->
            CameraController(
                permissionManager = get<IPermissionManager>(),
                cameraEngine = CameraEngine(context = androidContext(),
                    cameraLensParam = cameraLensParam ?: CameraLens.BACK)
            )
        }


    }
}

/**
 * Registers a CommonViewModel as a plain factory, so each resolution creates a new instance. The
 * reified T gives Koin the type to key the definition on.
 */
inline fun <reified T : CommonViewModel> Module.commonViewModel(
    qualifier: Qualifier? = null,
    noinline definition: Definition<T>
): KoinDefinition<T> {
    return factory<T>(qualifier, definition)
}
