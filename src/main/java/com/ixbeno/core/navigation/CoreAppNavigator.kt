package com.ixbeno.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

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
    Navigator(startScreen) { navigator ->
        SideEffect { manager.navigator = navigator }
        SlideTransition(navigator = navigator, modifier = modifier)
    }
}
