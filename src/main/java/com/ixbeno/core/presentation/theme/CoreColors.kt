/*
 * Defines the color tokens. CoreColors sets fixed palette values and then builds per-component
 * color groups from them through its default arguments, and the small data classes below hold each
 * group. Defaults are evaluated on every constructor call, so overriding a palette entry when
 * building CoreColors also changes every component default that reads it. Many groups fill later
 * fields from their own earlier parameters, so a single base color can color several roles. The
 * input field entries after primaryTextInputField reuse that one instance unless they are given
 * their own.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * The palette first, then each component's colors built from it; a component entry can only read
 * palette entries declared above it.
 */
data class CoreColors(
    val primary: Color = Color(0xFF1F5FA8),
    val primaryDark: Color = Color(0xFF17487F),
    val primaryStrongDark: Color = Color(0xFF0E2C4E),
    val primaryContainer: Color = Color(0xFFDCE8F6),
    val onPrimary: Color = Color.White,
    val onPrimaryContainer: Color = Color(0xFF0E2C4E),
    val onStrongDarkPrimary: Color = Color.White,
    val secondary: Color = Color(0xFF2E2E33),
    val tertiary: Color = Color(0xFF7A7A85),
    val danger: Color = Color(0xFFD32F2F),
    val success: Color = Color(0xFF2E7D32),
    val background: Color = Color.White,
    val black: Color = Color.Black,
    val white: Color = Color.White,
    val gray: Color = Color(0xFFE4E4E8),
    val placeholder: Color = Color(0xFF9E9EA6),
    val outline: Color = Color(0xFFC8C8CE),
    val transparent: Color = Color.Transparent,
    val optionsArrow: Color = tertiary,
    val pullRefreshIndicator: Color = primary,
    val pullRefreshIndicatorBackground: Color = white,
    val switchBtnToggled: Color = primary,
    val switchBtnNonToggled: Color = gray,
    val switchThumbToggled: Color = white,
    val switchThumbNonToggled: Color = white,
    val appDialog: AppDialogColors = AppDialogColors(background),
    val appImagesColors: AppImagesColors = AppImagesColors(gray),
    val dialogToolbar: DialogToolbarColors = DialogToolbarColors(secondary),
    val textDivider: HorizontalDividerColors = HorizontalDividerColors(outline),
    val choicesDialog: DialogButtonColors = DialogButtonColors(btnBgColor = primary, btnTextColor = onPrimary),
    val timePickerDialog: DialogButtonColors = DialogButtonColors(
        btnBgColor = primary, btnTextColor = onPrimary, selectorBgColor = primaryContainer, selectorBorderColor = primary
    ),
    val overrideUserDialog: OverrideUserDialogColors = OverrideUserDialogColors(
        bodyTextColor = secondary, overrideBtnBgColor = primary, overrideBtnTextColor = onPrimary,
        resetBtnBgColor = danger, resetBtnTextColor = white
    ),
    val dangerFilledButton: FilledButtonColors = FilledButtonColors(bgColor = danger, disabledBgColor = gray, textColor = white),
    val secondaryFilledButton: FilledButtonColors = FilledButtonColors(bgColor = secondary, disabledBgColor = gray, textColor = white),
    val tertiaryStrokedButton: FilledButtonColors = FilledButtonColors(bgColor = transparent, textColor = tertiary),
    val onSecondaryTransparentFilledButton: FilledButtonColors = FilledButtonColors(bgColor = white.copy(alpha = .2F), textColor = white),
    val primaryFilledButton: FilledButtonColors = FilledButtonColors(bgColor = primary, disabledBgColor = gray, textColor = onPrimary),
    val primaryStrokedButton: FilledButtonColors = FilledButtonColors(bgColor = transparent, textColor = primary),
    val tertiaryFilledButton: FilledButtonColors = FilledButtonColors(bgColor = tertiary, disabledBgColor = gray, textColor = white),
    val transparentStrokedButton: FilledButtonColors = FilledButtonColors(bgColor = transparent, textColor = white),
    val primaryTextButton: TextButtonColors = TextButtonColors(primary),
    val secondaryTextButton: TextButtonColors = TextButtonColors(secondary),
    val tertiaryTextButton: TextButtonColors = TextButtonColors(tertiary),
    val primaryCheckableButton: CheckableButtonColors = CheckableButtonColors(
        checkedBgColor = primary, checkedTextColor = onPrimary, uncheckedBgColor = gray, uncheckedTextColor = secondary
    ),
    val secondaryNumberItem: NumberItemColors = NumberItemColors(
        selectedBgColor = secondary, selectedTextColor = white, unSelectedBgColor = gray, unSelectedTextColor = secondary
    ),
    val primaryTextInputField: PriceTextInputFieldColors = PriceTextInputFieldColors(white, black, placeholder, Color(0xFF767676), danger, tertiary, primaryDark, outline),
    val secondaryTextInputField: PriceTextInputFieldColors = primaryTextInputField,
    val tertiaryTextInputField: PriceTextInputFieldColors = primaryTextInputField,
    val passwordTextInputField: PriceTextInputFieldColors = primaryTextInputField,
    val priceTextInputField: PriceTextInputFieldColors = primaryTextInputField,
    val pickerInputField: PriceTextInputFieldColors = primaryTextInputField,
    val inlineInputField: PriceTextInputFieldColors = primaryTextInputField,
    val linedOtpInputField: OtpInputFieldColors = OtpInputFieldColors(textColor = black, borderColor = outline, bgColor = transparent),
    val outlinedOtpInputField: OtpInputFieldColors = OtpInputFieldColors(textColor = black, borderColor = outline, bgColor = white),
    val errorSnackBar: SnackBarColors = SnackBarColors(bgColor = danger, color = white),
    val successSnackBar: SnackBarColors = SnackBarColors(bgColor = success, color = white),
    val horizontalCapsulesIndicator: IndicatorColors = IndicatorColors(activeColor = primary, inActiveColor = gray),
    val bottomSheetToolbar: SheetToolbarColors = SheetToolbarColors(backgroundColor = white, doneActionColor = primary, titleColor = black),
    val iosBottomSheetToolbar: SheetToolbarColors = SheetToolbarColors(backgroundColor = Color(0xFFF7F7F7), doneActionColor = Color(0xFF007AFF), titleColor = black),
    val itemPicker: ItemPickerColors = ItemPickerColors(textColor = black, selectorColor = primaryContainer, selectorBorderColor = primary),
    val iosItemPicker: ItemPickerColors = ItemPickerColors(textColor = black, selectorColor = Color(0xFF747480).copy(alpha = .08F), selectorBorderColor = transparent),
    val iconText: ContentColors = ContentColors(secondary),
    val optionItem: ContentColors = ContentColors(secondary),
    val primaryProgressIndicator: ContentColors = ContentColors(primary),
    val secondaryProgressIndicator: ContentColors = ContentColors(secondary),
    val wheelTextPicker: ContentColors = ContentColors(black),
    val switchButton: ContentColors = ContentColors(black.copy(alpha = .25F)),
)

/** One color that a component reads under the name that suits it. */
data class ContentColors(
    val color: Color,
    val defaultColor: Color = color,
    val textColor: Color = color,
    val progressColor: Color = color,
    val shadowColor: Color = color,
)

/**
 * Only bgColor and textColor are required, and the rest follow them. With bgColor = danger,
 * textColor = white and no disabledBgColor, a disabled button keeps the danger background while
 * its icon and stroke take white. The stroked entries in CoreColors pass transparent as bgColor,
 * so their icon and stroke take the text color.
 */
data class FilledButtonColors(
    val bgColor: Color,
    val textColor: Color,
    val disabledBgColor: Color = bgColor,
    val iconColor: Color = textColor,
    val strokeColor: Color = textColor,
)

/**
 * The icon takes the text color unless it is given its own. CoreColors never gives one, so
 * primaryTextButton uses primary for both.
 */
data class TextButtonColors(val textColor: Color, val iconColor: Color = textColor)

/**
 * All four colors are required, because the checked and unchecked states each set a background and
 * a text color. primaryCheckableButton pairs primary with onPrimary when checked and gray with
 * secondary when not.
 */
data class CheckableButtonColors(
    val checkedBgColor: Color,
    val checkedTextColor: Color,
    val uncheckedBgColor: Color,
    val uncheckedTextColor: Color,
)

/**
 * Uses the same split as CheckableButtonColors for selected and unselected number items.
 * secondaryNumberItem puts white on secondary when selected and secondary on gray otherwise.
 */
data class NumberItemColors(
    val selectedBgColor: Color,
    val selectedTextColor: Color,
    val unSelectedBgColor: Color,
    val unSelectedTextColor: Color,
)

/**
 * Both selector colors default to the button background. choicesDialog takes both defaults
 * (primary), while timePickerDialog passes a primaryContainer fill with a primary border.
 */
data class DialogButtonColors(
    val btnBgColor: Color,
    val btnTextColor: Color,
    val selectorBgColor: Color = btnBgColor,
    val selectorBorderColor: Color = btnBgColor,
)

/**
 * Gives the override and reset buttons separate background and text colors. CoreColors uses
 * primary with onPrimary for override, and danger with white for reset.
 */
data class OverrideUserDialogColors(
    val bodyTextColor: Color,
    val overrideBtnBgColor: Color,
    val overrideBtnTextColor: Color,
    val resetBtnBgColor: Color,
    val resetBtnTextColor: Color,
)

/**
 * shadowColor is black unless it is given, and neither OTP entry in CoreColors gives it. The lined
 * and outlined fields differ only in bgColor: transparent versus white.
 */
data class OtpInputFieldColors(
    val textColor: Color,
    val borderColor: Color,
    val bgColor: Color,
    val shadowColor: Color = Color.Black,
)

/**
 * Both snack bar entries use white as color, so the error and success bars differ only in bgColor:
 * danger versus success.
 */
data class SnackBarColors(val bgColor: Color, val color: Color)

/**
 * The capsules indicator uses primary when active and gray when inactive.
 */
data class IndicatorColors(val activeColor: Color, val inActiveColor: Color)

/**
 * toolbarBackgroundColor copies backgroundColor unless it is given. The plain entry uses white
 * with a primary Done action, and the iOS entry uses fixed colors of its own.
 */
data class SheetToolbarColors(
    val backgroundColor: Color,
    val doneActionColor: Color,
    val titleColor: Color,
    val toolbarBackgroundColor: Color = backgroundColor,
)

/**
 * The plain picker frames its selector in primary on primaryContainer. The iOS picker uses a fill
 * at 8% alpha with a transparent border.
 */
data class ItemPickerColors(val textColor: Color, val selectorColor: Color, val selectorBorderColor: Color)
