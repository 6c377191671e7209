/*
 * Holds the app-wide overlay and bar state as Compose MutableState, so composables reading it
 * recompose when a method changes it. Popups and pickers are exclusive: each popup method calls
 * idle first, which closes every other popup and picker and clears loading before the new one is
 * set. The snack bar, bar colors and keyboard flag sit outside that reset and change only through
 * their own methods.
 */
package com.ixbeno.core.presentation.globalState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ixbeno.core.presentation.globalState.models.ChoicesPopupParams
import com.ixbeno.core.presentation.globalState.models.ConfirmationPopupParams
import com.ixbeno.core.presentation.globalState.models.DatePickerParams
import com.ixbeno.core.presentation.globalState.models.ForceUpdatePopupParams
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.presentation.globalState.models.MessagePopupParams
import com.ixbeno.core.presentation.globalState.models.OverrideUserPopupParams
import com.ixbeno.core.presentation.globalState.models.SnackBarParams
import com.ixbeno.core.presentation.globalState.models.SuccessPopupParams
import com.ixbeno.core.presentation.globalState.models.TimePickerParams

/**
 * Open, so a subclass can add state or override these commands.
 */
open class CoreGlobalState : ICoreGlobalState {
    /**
     * Declared as MutableState here but as State in ICoreGlobalState, so only holders of this
     * class can write them directly.
     */
    override val messagePopupState: MutableState<MessagePopupParams?> = mutableStateOf(null)
    override val overrideUserPopupState: MutableState<OverrideUserPopupParams?> = mutableStateOf(null)
    override val successPopupState: MutableState<SuccessPopupParams?> = mutableStateOf(null)
    override val confirmationPopupState: MutableState<ConfirmationPopupParams?> = mutableStateOf(null)
    override val forceUpdatePopupState: MutableState<ForceUpdatePopupParams?> = mutableStateOf(null)
    override val choicesPopupState: MutableState<ChoicesPopupParams?> = mutableStateOf(null)
    override val datePickerState: MutableState<DatePickerParams?> = mutableStateOf(null)
    override val timePickerState: MutableState<TimePickerParams?> = mutableStateOf(null)
    override val loadingState: MutableState<LoadingType> = mutableStateOf(LoadingType.NoLoading)
    /**
     * Never null: hidden means isVisible is false, with the last message kept.
     */
    override val snackBarState: MutableState<SnackBarParams> = mutableStateOf(SnackBarParams(isVisible = false))
    override val isStatusBarDarkState: MutableState<Boolean> = mutableStateOf(false)
    override val isNavigationBarDarkState: MutableState<Boolean> = mutableStateOf(false)
    override val dismissKeyboardState: MutableState<Boolean> = mutableStateOf(false)

    override fun idle() {
        messagePopupState.value = null
        overrideUserPopupState.value = null
        successPopupState.value = null
        confirmationPopupState.value = null
        forceUpdatePopupState.value = null
        choicesPopupState.value = null
        datePickerState.value = null
        timePickerState.value = null
        loadingState.value = LoadingType.NoLoading
    }

    /**
     * Leaves open popups alone; a later popup call clears the loading set here.
     */
    override fun loading(type: LoadingType) {
        loadingState.value = type
    }

    /**
     * Order matters: idle runs first, since it would null a state set before it.
     */
    override fun messagePopup(params: MessagePopupParams) {
        idle()
        messagePopupState.value = params
    }

    override fun successPopup(params: SuccessPopupParams) {
        idle()
        successPopupState.value = params
    }

    override fun forceUpdatePopup(params: ForceUpdatePopupParams) {
        idle()
        forceUpdatePopupState.value = params
    }

    override fun confirmationPopup(params: ConfirmationPopupParams) {
        idle()
        confirmationPopupState.value = params
    }

    override fun choicesPopup(params: ChoicesPopupParams) {
        idle()
        choicesPopupState.value = params
    }

    override fun overrideUserPopup(params: OverrideUserPopupParams) {
        idle()
        overrideUserPopupState.value = params
    }

    override fun datePicker(params: DatePickerParams) {
        idle()
        datePickerState.value = params
    }

    override fun timePicker(params: TimePickerParams) {
        idle()
        timePickerState.value = params
    }

    override fun snackBar(params: SnackBarParams) {
        // Shown whatever isVisible the caller passed, and without closing popups or loading.
        snackBarState.value = params.copy(isVisible = true)
    }

    override fun hideSnackBar() {
        snackBarState.value = snackBarState.value.copy(isVisible = false)
    }

    override fun dismissKeyboard() {
        // mutableStateOf ignores a write of an equal value, so while this is still true a second
        // call notifies no one; it stays true until resetDismissKeyboardState sets it back to
        // false.
        dismissKeyboardState.value = true
    }

    override fun resetDismissKeyboardState() {
        dismissKeyboardState.value = false
    }

    override fun setStatusBarDark() {
        isStatusBarDarkState.value = true
    }

    override fun setNavigationBarDark() {
        isNavigationBarDarkState.value = true
    }

    override fun setNavigationBarLight() {
        isNavigationBarDarkState.value = false
    }
}
