/*
 * Builds the app's root screen: a navigator showing the start screen, with overlays on top of it
 * that are driven by one shared global state. Each dialog, picker, loading indicator and snackbar
 * reads its own holder from ICoreGlobalState and is drawn only while that holder has a value. Most
 * dialog callbacks call globalState.idle() and then forward to the handler stored in the popup's
 * parameters. The snackbar hides itself through a keyed LaunchedEffect. The keyboard request and
 * the system bar colors are applied directly during composition, each time the container content
 * runs.
 */
package com.ixbeno.core.presentation.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.screen.Screen

import com.ixbeno.core.navigation.CoreAppNavigator
import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.permissions.BindEffect
import com.ixbeno.core.permissions.IPermissionManager
import com.ixbeno.core.presentation.components.dialogs.ChoicesDialog
import com.ixbeno.core.presentation.components.dialogs.ConfirmationDialog
import com.ixbeno.core.presentation.components.dialogs.ForceUpdateDialog
import com.ixbeno.core.presentation.components.dialogs.MessageDialog
import com.ixbeno.core.presentation.components.dialogs.OverrideUserDialog
import com.ixbeno.core.presentation.components.dialogs.SuccessDialog
import com.ixbeno.core.presentation.components.dialogs.datePicker.DatePickerDialog
import com.ixbeno.core.presentation.components.dialogs.timePicker.TimePickerDialog
import com.ixbeno.core.presentation.components.progress.LottieProgressIndicator
import com.ixbeno.core.presentation.components.progress.PrimaryProgressIndicator
import com.ixbeno.core.presentation.components.progress.ProgressIndicator
import com.ixbeno.core.presentation.components.progress.SecondaryProgressIndicator
import com.ixbeno.core.presentation.components.snackBar.ErrorSnackBar
import com.ixbeno.core.presentation.components.snackBar.SuccessSnackBar
import com.ixbeno.core.presentation.components.visibilities.TopSlideVisibility
import com.ixbeno.core.presentation.globalState.ICoreGlobalState
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.presentation.globalState.models.SnackBarType
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.dismissKeyboard
import com.ixbeno.core.utils.extensions.setNavigationBarColor
import com.ixbeno.core.utils.extensions.setStatusBarColor
import com.ixbeno.coreApp.MR

import kotlinx.coroutines.delay
import org.koin.compose.koinInject

/**
 * Root composable for the app. globalState and navManager default to Koin lookups, so callers
 * normally pass only startScreen, which is handed straight to the navigator. All overlays below
 * react to this one globalState instance, so any code that writes to the same injected instance
 * can open or close them.
 */
@Composable
fun CoreAppContent(
    modifier: Modifier = Modifier,
    globalState: ICoreGlobalState = koinInject(),
    navManager: NavManager = koinInject(),
    startScreen: Screen,
) {
    // The holders are captured here, but their .value is read further down, inside the content
    // lambdas. The overlays therefore follow whatever each holder contains at the time the content
    // is composed.
    val messagePopupState = globalState.messagePopupState
    val overrideUserPopupState = globalState.overrideUserPopupState
    val successPopupState = globalState.successPopupState
    val confirmationPopupState = globalState.confirmationPopupState
    val forceUpdatePopupState = globalState.forceUpdatePopupState
    val choicesPopupState = globalState.choicesPopupState
    val datePickerState = globalState.datePickerState
    val timePickerState = globalState.timePickerState
    val loadingState = globalState.loadingState
    val snackBarState = globalState.snackBarState
    val statusBarDarkState = globalState.isStatusBarDarkState
    val navigationBarDarkState = globalState.isNavigationBarDarkState

    // BindEffect is invoked on every composition of this root, so the permission manager's binding
    // sits alongside the navigator rather than inside any single screen.
    val permissionManager = koinInject<IPermissionManager>()
    permissionManager.BindEffect()

    // A Box stacks its children in declaration order. The navigator is drawn first, then the
    // dialogs, then the loading indicator on top. The snackbar and the side effects that follow
    // sit outside the Box but inside the container.
    CoreAppContainer(modifier = modifier.fillMaxSize()) {
        Box(modifier = modifier.fillMaxSize()) {
            CoreAppNavigator(
                modifier = Modifier.fillMaxSize(),
                manager = navManager,
                startScreen = startScreen
            )
            // A null value means no dialog is shown. idle() runs before the stored handler, so a
            // handler that opens a new popup or loading state writes it after the reset.
            messagePopupState.value?.let { popupParams ->
                MessageDialog(
                    cancellable = popupParams.isCancellable,
                    title = popupParams.title,
                    body = popupParams.body,
                    buttonText = popupParams.buttonText,
                    onPositiveClick = {
                        globalState.idle()
                        popupParams.onPositiveClick?.invoke()
                    },
                    onDismiss = {
                        globalState.idle()
                        popupParams.onDismiss?.invoke()
                    }
                )
            }

            // This dialog takes no title or cancellable flag. The value passed to onOverrideClick
            // is forwarded unchanged to onPositiveClick. Reset and back each map to their own
            // handler.
            overrideUserPopupState.value?.let { popupParams ->
                OverrideUserDialog(
                    onOverrideClick = {
                        globalState.idle()
                        popupParams.onPositiveClick?.invoke(it)
                    },
                    onResetClick = {
                        globalState.idle()
                        popupParams.onResetClick?.invoke()
                    },
                    onBackClick = {
                        globalState.idle()
                        popupParams.onDismiss?.invoke()
                    }
                )
            }

            // Uses the same reset-then-forward order as the message dialog. Positive and dismiss
            // actions reach separate optional handlers.
            successPopupState.value?.let { popupParams ->
                SuccessDialog(
                    cancellable = popupParams.isCancellable,
                    title = popupParams.title,
                    body = popupParams.body,
                    buttonText = popupParams.buttonText,
                    onPositiveClick = {
                        globalState.idle()
                        popupParams.onPositiveClick?.invoke()
                    },
                    onDismiss = {
                        globalState.idle()
                        popupParams.onDismiss?.invoke()
                    }
                )
            }

            // Positive, negative and dismiss each call idle() first, so any of the three closes
            // the dialog before the caller's handler runs.
            confirmationPopupState.value?.let { popupParams ->
                ConfirmationDialog(
                    cancellable = popupParams.isCancellable,
                    title = popupParams.title,
                    body = popupParams.body,
                    positiveButtonText = popupParams.positiveButtonText,
                    negativeButtonText = popupParams.negativeButtonText,
                    onPositiveClick = {
                        globalState.idle()
                        popupParams.onPositiveClick?.invoke()
                    },
                    onNegativeClick = {
                        globalState.idle()
                        popupParams.onNegativeClick?.invoke()
                    },
                    onDismiss = {
                        globalState.idle()
                        popupParams.onDismiss?.invoke()
                    }
                )
            }

            // Tapping update does not call idle(), so the dialog stays on screen after
            // onUpdateClick runs. Only skip and dismiss clear the state.
            forceUpdatePopupState.value?.let { popupParams ->
                ForceUpdateDialog(
                    required = popupParams.isRequired,
                    body = popupParams.body,
                    title = popupParams.title,
                    image = popupParams.image,
                    updateButtonText = popupParams.updateButtonText,
                    skipUpdateButtonText = popupParams.skipUpdateButtonText,
                    onUpdateClick = {
                        popupParams.onUpdateClick?.invoke()
                    },
                    onSkipUpdateClicked = {
                        globalState.idle()
                        popupParams.onSkipUpdateClicked?.invoke()
                    },
                    onDismiss = {
                        globalState.idle()
                        popupParams.onDismiss?.invoke()
                    }
                )
            }

            // Here the order is reversed: the choice handler receives the chosen item and its
            // index before idle() is called. Dismiss keeps the usual reset-then-forward order.
            choicesPopupState.value?.let { popupParams ->
                ChoicesDialog(
                    cancellable = popupParams.isCancellable,
                    title = popupParams.title,
                    choices = popupParams.choices,
                    onChoiceSelected = { choice, index ->
                        popupParams.onChoiceSelected?.invoke(choice, index)
                        globalState.idle()
                    },
                    onDismiss = {
                        globalState.idle()
                        popupParams.onDismiss?.invoke()
                    }
                )
            }

            // onDatePicked is called without a null check. Dismissing only resets the state,
            // because there is no caller hook for a dismissed picker.
            datePickerState.value?.let { popupParams ->
                DatePickerDialog(
                    cancellable = popupParams.isCancellable,
                    selectedDate = popupParams.selectedDate,
                    minDate = popupParams.minDate,
                    maxDate = popupParams.maxDate,
                    onDatePicked = {
                        globalState.idle()
                        popupParams.onDatePicked(it)
                    },
                    onDismiss = {
                        globalState.idle()
                    }
                )
            }

            // Works the same way as the date picker. The picked time goes to onTimePicked after
            // the reset, and dismiss only calls idle().
            timePickerState.value?.let { popupParams ->
                TimePickerDialog(
                    cancellable = popupParams.isCancellable,
                    time = popupParams.selectedTime,
                    minTime = popupParams.minTime,
                    maxTime = popupParams.maxTime,
                    onTimePicked = {
                        globalState.idle()
                        popupParams.onTimePicked(it)
                    },
                    onDismiss = {
                        globalState.idle()
                    }
                )
            }

            // This is declared after the navigator and dialogs, so within the Box it draws on top
            // of them. The blocking variants differ only by clickable.
            when (loadingState.value) {
                // Each branch reads loadingState.value again. The two Lottie branches cast it to
                // reach anim, and they fall back to the bundled loading_indicator_anim_json when
                // anim is null.
                LoadingType.PrimaryCircular -> PrimaryProgressIndicator(clickable = false)
                LoadingType.PrimaryCircularBlocking -> PrimaryProgressIndicator(clickable = true)
                LoadingType.SecondaryCircular -> SecondaryProgressIndicator(clickable = false)
                LoadingType.SecondaryCircularBlocking -> SecondaryProgressIndicator(clickable = true)
                is LoadingType.Lottie -> LottieProgressIndicator(
                    resource = (loadingState.value as? LoadingType.Lottie)?.anim ?: MR.assets.loading_indicator_anim_json,
                    clickable = false
                )

                is LoadingType.LottieBlocking -> LottieProgressIndicator(
                    resource = (loadingState.value as LoadingType.LottieBlocking).anim
                        ?: MR.assets.loading_indicator_anim_json,
                    clickable = true
                )

                // Draws an indicator in the theme's transparent color with clickable set to true.
                // Input is blocked while nothing visible is drawn.
                LoadingType.HiddenBlocking -> ProgressIndicator(
                    color = CoreTheme.colors.transparent,
                    clickable = true
                )

                // No indicator is composed, so nothing covers the screen.
                LoadingType.NoLoading -> {}
            }
        }

        // Type and message are read from the same state on every pass, so whatever they currently
        // hold is shown while the bar animates in or out.
        // A snackbar is a passing message: it hides itself after a few seconds, or on a tap.
        LaunchedEffect(snackBarState.value) {
            // The effect is keyed on the snackbar value. A new value cancels the pending delay and
            // starts the timer again. For example, if message A is shown and message B replaces it
            // 3 s later, B stays for a full 4 s rather than 1 s. A hidden value ends the effect
            // without waiting.
            if (snackBarState.value.isVisible) {
                delay(4_000)
                globalState.hideSnackBar()
            }
        }
        // Visibility follows isVisible alone, while the content reads type and message separately.
        TopSlideVisibility(snackBarState.value.isVisible) {
            // Both branches hide the bar when it is tapped. Only the error bar gets the top
            // padding modifier, set to the theme's noSpacing value.
            when (snackBarState.value.type) {
                SnackBarType.ERROR -> ErrorSnackBar(
                    modifier = Modifier.padding(top = CoreTheme.spacings.noSpacing),
                    text = snackBarState.value.message,
                    onClick = {
                        globalState.hideSnackBar()
                    }
                )

                SnackBarType.SUCCESS -> SuccessSnackBar(
                    text = snackBarState.value.message,
                    onClick = {
                        globalState.hideSnackBar()
                    }
                )
            }
        }

        // The flag is consumed: it is reset before the keyboard is dismissed, so one request leads
        // to a single dismissal. Because this runs in the composable body rather than in an
        // effect, a flag that stayed set would dismiss the keyboard again on every recomposition.
        if (globalState.dismissKeyboardState.value) {
            globalState.resetDismissKeyboardState()
            dismissKeyboard()
        }

        // These calls run on each composition of the container content and pass the current dark
        // flags for the status bar and the navigation bar.
        setStatusBarColor(statusBarDarkState.value)
        setNavigationBarColor(navigationBarDarkState.value)
    }
}
