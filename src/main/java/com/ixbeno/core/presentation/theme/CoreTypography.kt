/*
 * Defines the text styles. CoreTypography starts from primaryRegular, makes weight and size
 * variants by copying it, and wraps those variants in per-component holders. Each copy keeps every
 * attribute of its source except the ones it names, so a font family set on primaryRegular when
 * building CoreTypography reaches every derived style. For example, titleMedium is primaryRegular
 * copied to Medium weight and then to 18sp. bodySmall and labelMedium are both 12sp regular but
 * remain separate entries, so either can be overridden alone.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The base styles first, then each component's styles built from them; a component entry can
 * only read base entries declared above it.
 */
data class CoreTypography(
    val primaryRegular: TextStyle = TextStyle(fontWeight = FontWeight.Normal),
    val primaryMedium: TextStyle = primaryRegular.copy(fontWeight = FontWeight.Medium),
    val bodyLarge: TextStyle = primaryRegular.copy(fontSize = 16.sp),
    val bodyMedium: TextStyle = primaryRegular.copy(fontSize = 14.sp),
    val bodySmall: TextStyle = primaryRegular.copy(fontSize = 12.sp),
    val labelMedium: TextStyle = primaryRegular.copy(fontSize = 12.sp),
    val titleMedium: TextStyle = primaryMedium.copy(fontSize = 18.sp),
    val btnLabelMedium: TextStyle = primaryMedium.copy(fontSize = 16.sp),
    val sheetAction: TextStyle = primaryMedium.copy(fontSize = 16.sp),
    val sheetTitle: TextStyle = primaryMedium.copy(fontSize = 16.sp),
    val dialogToolbar: DialogToolbarTypography = DialogToolbarTypography(titleMedium),
    val horizontalPagerTabItem: HorizontalPagerTabItemTypography = HorizontalPagerTabItemTypography(bodySmall),
    val wheelTextPicker: WheelDatePickerTypography = WheelDatePickerTypography(primaryRegular),
    val pickerInputField: PickerInputFieldTypography = PickerInputFieldTypography(bodyMedium, labelMedium),
    val primaryTextInputField: PickerInputFieldTypography = pickerInputField,
    val tertiaryTextInputField: PickerInputFieldTypography = pickerInputField,
    val passwordTextInputField: PickerInputFieldTypography = pickerInputField,
    val priceTextInputField: PickerInputFieldTypography = PickerInputFieldTypography(titleMedium, labelMedium),
    val choicesDialog: DialogTypography = DialogTypography(btnLabelMedium),
    val timePickerDialog: DialogTypography = DialogTypography(btnLabelMedium),
    val overrideUserDialog: OverrideUserDialogTypography = OverrideUserDialogTypography(bodyMedium, btnLabelMedium, btnLabelMedium),
    val appSnackBar: ComponentTypography = ComponentTypography(bodyMedium),
    val iconText: ComponentTypography = ComponentTypography(bodyMedium),
    val itemPicker: ComponentTypography = ComponentTypography(bodyLarge),
    val inlineInputField: ComponentTypography = ComponentTypography(bodyMedium),
    val linedOtpInputField: ComponentTypography = ComponentTypography(titleMedium),
    val outlinedOtpInputField: ComponentTypography = ComponentTypography(titleMedium),
    val numberItem: ComponentTypography = ComponentTypography(bodyMedium),
    val optionItem: ComponentTypography = ComponentTypography(bodyLarge),
    val singleLineText: ComponentTypography = ComponentTypography(bodyMedium),
    val textDivider: ComponentTypography = ComponentTypography(bodySmall),
    val tabItem: ComponentTypography = ComponentTypography(bodyMedium),
    val primaryCheckableButton: ComponentTypography = ComponentTypography(btnLabelMedium),
    val dangerFilledButton: ComponentTypography = ComponentTypography(btnLabelMedium),
    val secondaryFilledButton: ComponentTypography = ComponentTypography(btnLabelMedium),
    val tertiaryStrokedButton: ComponentTypography = ComponentTypography(btnLabelMedium),
    val onSecondaryTransparentFilledButton: ComponentTypography = ComponentTypography(btnLabelMedium),
    val primaryTextButton: ComponentTypography = ComponentTypography(btnLabelMedium),
    val secondaryTextButton: ComponentTypography = ComponentTypography(btnLabelMedium),
    val tertiaryTextButton: ComponentTypography = ComponentTypography(btnLabelMedium),
)

/** One style that a component reads as its text style. */
data class ComponentTypography(val textStyle: TextStyle)

/**
 * Holds only the button text style. choicesDialog and timePickerDialog each get their own instance
 * wrapping btnLabelMedium (16sp, Medium weight).
 */
data class DialogTypography(val btnTextStyle: TextStyle)

/**
 * CoreTypography fills these by position: the body takes bodyMedium (14sp regular), and the
 * override and reset buttons both take btnLabelMedium (16sp Medium).
 */
data class OverrideUserDialogTypography(
    val bodyTextStyle: TextStyle,
    val overrideTextStyle: TextStyle,
    val resetTextStyle: TextStyle,
)
