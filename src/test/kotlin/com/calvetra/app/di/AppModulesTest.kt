/*
 * Resolves every definition of the app's modules, following included modules, and reports all
 * failures at once.
 */
package com.calvetra.app.di

import com.calvetra.app.constants.AppEnvironment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** MyApp starts Koin with these modules; every definition of them must resolve. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    /**
     * Stops Koin so that the next test's application start can start it again.
     */
    @After fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test fun everyAppDefinitionResolves() {
        // Included modules can nest, so this walks all of them.
        fun Module.withIncluded(): List<Module> = listOf(this) + includedModules.flatMap { it.withIncluded() }
        val koin = GlobalContext.get()
        val failures = (getCommonModules(AppEnvironment.JomProd) + getPlatformModule()).flatMap { it.withIncluded() }
            .flatMap { it.mappings.values }.map { it.beanDefinition }.distinct().mapNotNull {
                // Each definition gets one null parameter, to serve the ones that take a
                // parameter.
                runCatching { koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(null) } }
                    .exceptionOrNull()?.let { e -> "${it.primaryType}: $e" }
            }
        if (failures.isNotEmpty()) throw AssertionError(failures.joinToString("\n"))
    }
}
