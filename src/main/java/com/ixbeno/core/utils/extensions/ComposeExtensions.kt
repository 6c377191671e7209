/*
 * Compose helpers for screens: pixel-to-Dp conversion, lifecycle and scroll callbacks, keyboard
 * and inset queries, system bar icon appearance, and a process-wide screen size that one caller
 * writes and others read. Most helpers are @Composable and rely on remember, SideEffect or
 * LaunchedEffect, so their work follows the lifetime of the call site. The scroll helpers turn
 * state reads into flows with snapshotFlow and hand each value to ScrollPositionCollector or
 * ScrollingStateCollector. DelayedLaunchedEffect gives its block to DelayedCallbackRunner.
 */
package com.ixbeno.core.utils.extensions

import android.app.Activity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixbeno.core.utils.PlatformType
import dev.icerock.moko.resources.AssetResource
import io.github.alexzhirkevich.compottie.LottieComposition
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import kotlinx.coroutines.flow.distinctUntilChanged
import io.github.alexzhirkevich.compottie.rememberLottieComposition as rememberCompottieComposition

/** Room kept at the bottom of a sheet for the system's gesture handle. */
val bottomHandleHeight: Dp = 24.dp

/**
 * Fixed at ANDROID in this source set. getPlatformType returns the same value.
 */
val platformType: PlatformType = PlatformType.ANDROID

/**
 * On the JVM the platformType property already has a getter named getPlatformType, so this
 * function needs a different JVM name to avoid a signature clash.
 */
@JvmName("platformTypeOf")
fun getPlatformType(): PlatformType = platformType

/**
 * A plain variable, not Compose state. Readers get the latest value, but a change triggers no
 * recomposition, and before the first setScreenSize it reads 0 to 0.
 */
private var screenSize: Pair<Int, Int> = 0 to 0

/** Kept by CoreAppContainer on every layout pass, in pixels. */
fun setScreenSize(width: Int, height: Int) {
    // Stored as width first, height second. getScreenSize returns the pair in that order.
    screenSize = width to height
}

fun getScreenSize(): Pair<Int, Int> = screenSize

/**
 * Inside with, this@toDp selects the Int receiver, and Density's Int.toDp divides by density. For
 * example, 300 px at density 3 gives 100.dp.
 */
@Composable
fun Int.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }

/** Runs block delayMillis after key changes to a new value. */
@Composable
fun DelayedLaunchedEffect(key: Any?, delayMillis: Long, block: suspend () -> Unit) {
    // The delayed work runs in the effect's own scope. A key change or leaving composition cancels
    // that scope and everything started in it.
    LaunchedEffect(key) { DelayedCallbackRunner(delayMillis, block)(this) }
}

/**
 * Calls onResume or onPause on each matching event of the current lifecycle owner, for as long as
 * this call stays in composition.
 */
@Composable
fun OnLifecycleEvent(onResume: () -> Unit = {}, onPause: () -> Unit = {}) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the observer, which is built once per owner, always call the
    // newest lambdas without being registered again.
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnPause by rememberUpdatedState(onPause)
    // Keyed on the owner. A different owner disposes the old observer and registers a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnResume()
                Lifecycle.Event.ON_PAUSE -> currentOnPause()
                else -> {}
            }
        }
        // A newly added observer is brought up to the lifecycle's current state, so if the owner
        // is already resumed, onResume fires straight away.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops callbacks after this call leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** A horizontal alignment from -1 (start) to 1 (end), animated. */
@Composable
fun animateAlignmentAsState(targetBias: Float): State<BiasAlignment> {
    // Animates toward targetBias with animateFloatAsState's default spec, restarting from the
    // current value when the target changes.
    val bias by animateFloatAsState(targetBias)
    // The remembered derivedStateOf rebuilds the alignment only when bias changes. A vertical bias
    // of 0 keeps it centred vertically.
    return remember { derivedStateOf { BiasAlignment(bias, 0f) } }
}

/**
 * This is not an effect: it reads composition locals and hides the keyboard and clears focus on
 * every composition it runs in.
 */
@Composable
fun dismissKeyboard() {
    LocalSoftwareKeyboardController.current?.hide()
    LocalFocusManager.current.clearFocus()
}

/** True when the navigation bar is the gesture handle rather than tappable buttons. */
@Composable
fun isGesturesNavBarEnabled(): Boolean = WindowInsets.tappableElement.getBottom(LocalDensity.current) == 0

/**
 * The ime inset's bottom is above zero while the keyboard takes space. rememberUpdatedState wraps
 * the value read in this composition.
 */
@Composable
fun isKeyboardVisible(): State<Boolean> = rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)

/**
 * The same state as isKeyboardVisible, under another name.
 */
@Composable
fun keyboardAsState(): State<Boolean> = isKeyboardVisible()

@Composable
fun rememberFocusRequester(): FocusRequester = remember { FocusRequester() }

@Composable
fun rememberLottieComposition(assetResource: AssetResource): State<LottieComposition?> {
    val context = LocalContext.current
    // The asset is read again only when assetResource changes, not on every recomposition. The
    // returned composition state is nullable.
    val json = remember(assetResource) { assetResource.readText(context) }
    return rememberCompottieComposition(LottieCompositionSpec.JsonString(json))
}

/** The value from the previous composition, null in the first. */
@Composable
fun <T> rememberPrevious(current: T): T? {
    val state = remember { PreviousHolder<T>() }
    // SideEffect runs after a composition is applied, so during composition the holder still has
    // the last applied value. hasValue separates "no composition yet" from a previous value that
    // was itself null. For example, compositions with 1, 2, 3 return null, 1, 2.
    SideEffect { state.previous = current; state.hasValue = true }
    return if (state.hasValue) state.previous else null
}

/**
 * Plain fields rather than snapshot state, so writing them in SideEffect causes no recomposition.
 */
private class PreviousHolder<T> {
    var previous: T? = null
    var hasValue = false
}

/**
 * When condition turns false the remembered state is forgotten. Turning it back on starts a fresh
 * ScrollState at position 0.
 */
@Composable
fun rememberScrollStateIf(condition: Boolean): ScrollState? = if (condition) rememberScrollState() else null

/**
 * Like rememberScrollStateIf: flipping condition drops the remembered state, and a later true
 * creates a new one.
 */
@Composable
fun rememberPullRefreshStateIf(condition: Boolean, refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState? =
    if (condition) rememberPullRefreshState(refreshing, onRefresh) else null

/** A dark bar gets light icons. */
@Composable
fun setStatusBarColor(dark: Boolean) {
    // Without an Activity context there is no window to change, so the call does nothing.
    val window = (LocalContext.current as? Activity)?.window ?: return
    val view = LocalView.current
    // Applied after every applied composition. dark true sets the light-appearance flag to false,
    // so the icons are drawn light.
    SideEffect { WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !dark }
}

/**
 * Same as setStatusBarColor, for the navigation bar icons.
 */
@Composable
fun setNavigationBarColor(dark: Boolean) {
    val window = (LocalContext.current as? Activity)?.window ?: return
    val view = LocalView.current
    SideEffect { WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = !dark }
}

/** Calls onScrollUp or onScrollDown as the first visible item or its offset moves. */
@Composable
fun onScroll(state: LazyListState, onScrollUp: (() -> Unit)? = null, onScrollDown: (() -> Unit)? = null, onScroll: (() -> Unit)? = null) {
    // The last seen index and offset live in remembered state, so they survive recomposition and
    // are shared with the collector.
    val previousIndex = remember { mutableIntStateOf(state.firstVisibleItemIndex) }
    val previousOffset = remember { mutableIntStateOf(state.firstVisibleItemScrollOffset) }
    // Keyed on state only. Callbacks passed in later recompositions do not reach the collector,
    // which keeps the lambdas it got when the effect started.
    LaunchedEffect(state) {
        // snapshotFlow emits a pair each time the first visible index or its offset changes. The
        // collector takes onScrollDown before onScrollUp, the reverse of this function's
        // parameters.
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .collect(ScrollPositionCollector<Unit>(onScrollDown, onScrollUp, onScroll, previousIndex, previousOffset))
    }
}

/** Calls action whenever a scroll starts. */
@Composable
fun ScrollState.onScrolling(action: () -> Unit) {
    LaunchedEffect(this, action) {
        // distinctUntilChanged passes only flips of isScrollInProgress, so each start and each
        // stop arrives once. Keying on action restarts the collection when the lambda changes.
        snapshotFlow { isScrollInProgress }.distinctUntilChanged().collect(ScrollingStateCollector<Unit>(action))
    }
}
