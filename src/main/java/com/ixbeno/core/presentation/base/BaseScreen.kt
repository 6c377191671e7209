package com.ixbeno.core.presentation.base

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import com.ixbeno.core.navigation.NavManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

// Keyed by screen key, view model class and the screen's view model tag ("default" when absent).
@Composable
public inline fun <reified VM : CoreViewModel<*, *, *>> BaseScreen<*>.rememberViewModel(): VM =
    rememberScreenModel(tag = viewModelTag) { getViewModel<VM>() }

/**
 * Resolves the view model from Koin directly; rememberViewModel adds the caching across
 * recompositions.
 */
public inline fun <reified VM : CoreViewModel<*, *, *>> BaseScreen<*>.getViewModel(): VM {
    // The cast throws ClassCastException if the screen is not a KoinComponent.
    val koinComponent = this as KoinComponent
    return lazy(KoinPlatformTools.defaultLazyMode()) {
        // Uses the screen's own scope when it has one, otherwise Koin's root scope.
        val koinScope = (koinComponent as? KoinScopeComponent)?.scope
            ?: koinComponent.getKoin().scopeRegistry.rootScope
        koinScope.get<VM>()
    }.value
}

/**
 * A screen backed by a view model of type VM, resolved through Koin. viewModelTag tells apart
 * two view models of one screen.
 */
abstract class BaseScreen<VM : CoreViewModel<*, *, *>> : Screen, KoinComponent {
    open fun getScreenTag(): String? = null

    val viewModelTag: String? get() = getScreenTag()

    /** The system back press on this screen; by default it goes back one screen. */
    open fun onBackPressed() {
        getKoin().get<NavManager>().goBack()
    }
}
