/*
 * Sets up the root Voyager Navigator with slide transitions; a SideEffect hands the navigator to
 * NavManager after each composition, and until the first one NavManager's calls do nothing.
 */
package com.ixbeno.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition
import com.ixbeno.core.presentation.base.BaseScreen

/**
 * The app's navigator, starting at startScreen and handed to the NavManager so view models can
 * move it.
 */
@Composable
fun CoreAppNavigator(
    modifier: Modifier = Modifier,
    manager: NavManager,
    startScreen: Screen,
) {
    // A BaseScreen handles its own back press (by default, going back one screen).
    Navigator(startScreen, onBackPressed = { screen -> (screen as? BaseScreen<*>)?.onBackPressed() == null }) { navigator ->
        SideEffect { manager.navigator = navigator }
        // Draws the top screen of the stack and slides between screens on push and pop.
        SlideTransition(navigator = navigator, modifier = modifier)
    }
}
