/*
 * Conditional Modifier builders. Each passes a test to modifyIf and appends one modifier when the
 * test holds; otherwise it returns the receiver unchanged, so a chain stays intact.
 * noRippleClickable is the one unconditional helper: a clickable with its indication removed.
 */
package com.ixbeno.core.utils.extensions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.valentinilk.shimmer.shimmer

/** Clickable without the ripple. */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: (() -> Unit)?): Modifier = composed {
    // composed gives each modified element its own remembered interaction source. indication null
    // removes the ripple. A null onClick still makes the element clickable, so taps are consumed
    // with no action.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
    ) { onClick?.invoke() }
}

/**
 * modify runs with the receiver as this, so whatever it adds comes after the existing chain. For
 * example, padding(4.dp).modifyIf(true) { clip(shape) } clips after the padding.
 */
fun Modifier.modifyIf(condition: Boolean, modify: Modifier.() -> Modifier): Modifier =
    if (condition) modify() else this

/**
 * color!! cannot fail here, because modifyIf runs the block only after color != null held. The
 * other helpers assert under the same guard.
 */
fun Modifier.backgroundIfNotNull(color: Color?): Modifier = modifyIf(color != null) { background(color!!) }

/** Without a shape the border and shadow are drawn on the rectangle. */
fun Modifier.borderIfNotNull(border: BorderStroke?, shape: Shape?): Modifier = modifyIf(border != null) { border(border!!, shape ?: RectangleShape) }

/**
 * clip also bounds the drawing of the modifiers and content that follow it.
 */
fun Modifier.clipIfNotNull(shape: Shape?): Modifier = modifyIf(shape != null) { clip(shape!!) }

/**
 * A null shape falls back to RectangleShape, as in borderIfNotNull. A null elevation adds no
 * shadow even when a shape is given.
 */
fun Modifier.shadowIfNotNull(elevation: Dp?, shape: Shape?): Modifier = modifyIf(elevation != null) { shadow(elevation!!, shape ?: RectangleShape) }

/**
 * composed defers shimmer until composition, where it can keep per-element state.
 */
fun Modifier.shimmerIf(condition: Boolean): Modifier = modifyIf(condition) { composed { shimmer() } }

fun Modifier.focusRequesterIfNotNull(focusRequester: FocusRequester?): Modifier =
    modifyIf(focusRequester != null) { focusRequester(focusRequester!!) }

/**
 * Both must hold. A true condition with a null scrollState adds nothing.
 */
fun Modifier.verticalScrollIf(condition: Boolean, scrollState: ScrollState?): Modifier =
    modifyIf(condition && scrollState != null) { verticalScroll(scrollState!!) }

/**
 * The same two checks as verticalScrollIf: the flag and a non-null state.
 */
fun Modifier.pullRefreshIf(condition: Boolean, state: PullRefreshState?): Modifier =
    modifyIf(condition && state != null) { pullRefresh(state!!) }
