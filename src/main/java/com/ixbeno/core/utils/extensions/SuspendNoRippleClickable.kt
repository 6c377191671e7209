package com.ixbeno.core.utils.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Adds no ripple clickable modifier to the Composable UI
 * @param enabled Will this clickable be enabled or disabled
 * @param onClick Suspend function launched on click when not in disabled state
 */
data class SuspendNoRippleClickable(
    private val enabled: Boolean,
    private val onClick: suspend CoroutineScope.() -> Unit,
) {
    /**
     * Inside composed, each element gets its own remembered scope and interaction source.
     */
    fun build(modifier: Modifier): Modifier = modifier.composed {
        // Clicks launched here are cancelled when this composition leaves.
        val coroutineScope = rememberCoroutineScope()
        val interactionSource = remember { MutableInteractionSource() }

        // indication = null is what removes the ripple.
        clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
        ) {
            // Every click launches a new coroutine without cancelling earlier ones, so runs may
            // overlap.
            coroutineScope.launch {
                onClick()
            }
        }
    }
}
