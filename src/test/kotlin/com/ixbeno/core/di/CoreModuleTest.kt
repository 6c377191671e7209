/*
 * Builds coreModule with JomProd values and resolves, from the running Koin, every definition that
 * it and its included modules declare. A missing or broken binding therefore fails here instead of
 * on a screen. It ends by checking that the deep-link manager from that graph parses a
 * set-password link.
 */
package com.ixbeno.core.di

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.deepLink.DEEP_LINK_PARSERS
import com.calvetra.app.deepLink.SetPasswordDeepLink
import com.calvetra.app.domain.models.error.AppError
import com.ixbeno.core.utils.deepLink.DeepLinkManager
import com.ixbeno.core.utils.deepLink.IDeepLinkManager
import dev.gitlive.firebase.auth.ActionCodeSettings
import dev.gitlive.firebase.auth.AndroidPackageName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The app (MyApp) starts Koin with coreModule; every definition of it must resolve. */
@RunWith(RobolectricTestRunner::class)
class CoreModuleTest {
    /**
     * Stops the Koin the application started, so the next test's application can start its own.
     */
    @After fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test fun everyCoreDefinitionResolves() {
        val environment = AppEnvironment.JomProd
        val module = coreModule(
            environment = environment,
            actionCodeSettings = ActionCodeSettings(
                url = "",
                androidPackageName = AndroidPackageName(environment.androidAppId, true, "1"),
                dynamicLinkDomain = environment.dynamicLinksDomain,
                handleCodeInApp = true,
                iOSBundleId = environment.iosBundleId
            ),
            appStorageName = environment.storageName,
            shouldShowActualErrorMessages = true,
            errorClass = AppError::class,
            deepLinkParsers = DEEP_LINK_PARSERS
        )
        // Collects this module and every module it includes, at any depth.
        fun Module.withIncluded(): List<Module> = listOf(this) + includedModules.flatMap { it.withIncluded() }
        val koin = GlobalContext.get()
        // One definition can sit under several mapping keys, one per bound type, so distinct
        // resolves each only once. parametersOf(null) hands a parameter to definitions that take
        // one.
        module.withIncluded().flatMap { it.mappings.values }.map { it.beanDefinition }.distinct().forEach {
            koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(null) }
        }
        val deepLinkManager = koin.get<IDeepLinkManager>() as DeepLinkManager
        assertEquals(SetPasswordDeepLink("t"), deepLinkManager.parse("https://x.example/set-password?passwordToken=t"))
    }
}
