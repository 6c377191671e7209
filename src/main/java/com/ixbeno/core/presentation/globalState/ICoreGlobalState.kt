/*
 * Separates reading from writing for the app-wide UI state: consumers observe the State values,
 * and everything else changes them through the commands below, which CoreGlobalState implements.
 */
package com.ixbeno.core.presentation.globalState

import androidx.compose.runtime.State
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
 * App-wide overlays (popups, pickers, loading, snackbar) and bar styles that CoreAppContent draws.
 * A null popup state means that popup is not shown.
 */
interface ICoreGlobalState {
    /**
     * Each popup or picker state holds its params while shown; in CoreGlobalState, opening one
     * nulls all the others.
     */
    val messagePopupState: State<MessagePopupParams?>
    val overrideUserPopupState: State<OverrideUserPopupParams?>
    val successPopupState: State<SuccessPopupParams?>
    val confirmationPopupState: State<ConfirmationPopupParams?>
    val forceUpdatePopupState: State<ForceUpdatePopupParams?>
    val choicesPopupState: State<ChoicesPopupParams?>
    val datePickerState: State<DatePickerParams?>
    val timePickerState: State<TimePickerParams?>
    /**
     * Never null; LoadingType.NoLoading means no overlay.
     */
    val loadingState: State<LoadingType>
    /**
     * Never null; visibility is the isVisible field, so hiding keeps the message.
     */
    val snackBarState: State<SnackBarParams>
    val isStatusBarDarkState: State<Boolean>
    val isNavigationBarDarkState: State<Boolean>
    /**
     * True asks for the keyboard to be dismissed and stays true until resetDismissKeyboardState.
     */
    val dismissKeyboardState: State<Boolean>

    /** Closes every popup and picker and hides the loading overlay. */
    fun idle()
    /**
     * Sets the loading kind without closing popups.
     */
    fun loading(type: LoadingType)
    fun messagePopup(params: MessagePopupParams)
    fun successPopup(params: SuccessPopupParams)
    fun forceUpdatePopup(params: ForceUpdatePopupParams)
    fun confirmationPopup(params: ConfirmationPopupParams)
    fun choicesPopup(params: ChoicesPopupParams)
    fun overrideUserPopup(params: OverrideUserPopupParams)
    fun datePicker(params: DatePickerParams)
    fun timePicker(params: TimePickerParams)
    /**
     * In CoreGlobalState, shows params with isVisible forced to true.
     */
    fun snackBar(params: SnackBarParams)
    fun hideSnackBar()
    fun dismissKeyboard()
    /**
     * Call after acting on dismissKeyboardState, or a later dismissKeyboard writes true over true
     * and goes unseen.
     */
    fun resetDismissKeyboardState()
    fun setStatusBarDark()
    fun setNavigationBarDark()
    fun setNavigationBarLight()
}
