package com.ixbeno.core.presentation.components.voyager

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

// Shared capture-free content lambdas for the Voyager transitions; each one renders the given screen.
object `ComposableSingletons$VoyagerTransitionsKt` {
  /**
   * Both lambdas are identical and mutable, so either can be reassigned.
   */
  internal var `lambda-1`: @Composable AnimatedVisibilityScope.(Screen) -> Unit = { it.Content() }

  internal var `lambda-2`: @Composable AnimatedVisibilityScope.(Screen) -> Unit = { it.Content() }
}
