/*
 * Defines the size tokens in dp. CoreSpacings sets base paddings, icon sizes and strokes, then
 * builds each component's group from them as default arguments, and the data classes below hold
 * those groups. Overriding a base size when building CoreSpacings changes every default that reads
 * it. Aliased entries such as secondaryFilledButton reuse the dangerFilledButton instance unless
 * they are given their own. A few groups also carry settings that are not sizes: a Boolean toolbar
 * switch or a TextAlign.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The base sizes first, then each component's sizes built from them; a component entry can only
 * read base entries declared above it.
 */
data class CoreSpacings(
    val noSpacing: Dp = 0.dp,
    val paddingXSmall: Dp = 4.dp,
    val paddingSmall: Dp = 8.dp,
    val paddingMedium: Dp = 12.dp,
    val paddingLarge: Dp = 16.dp,
    val paddingXLarge: Dp = 24.dp,
    val popupPadding: Dp = 24.dp,
    val iconSmall: Dp = 16.dp,
    val iconMedium: Dp = 20.dp,
    val iconLarge: Dp = 24.dp,
    val strokeThin: Dp = 1.dp,
    val btnPaddingHorizontal: Dp = paddingLarge,
    val btnPaddingVertical: Dp = paddingMedium,
    val btnCheckablePaddingHorizontal: Dp = paddingLarge,
    val btnCheckablePaddingVertical: Dp = paddingSmall,
    val btnElevation: Dp = noSpacing,
    val btnLoadingSize: Dp = iconMedium,
    val btnMinHeightNormal: Dp = 48.dp,
    val btnMinHeightSmall: Dp = 36.dp,
    val dotIndicatorActiveSize: Dp = 8.dp,
    val dotIndicatorInActiveSize: Dp = 6.dp,
    val inputFieldElevation: Dp = noSpacing,
    val lottieProgressSize: Dp = 120.dp,
    val numberSelectorSize: Dp = 40.dp,
    val progressSizeNormal: Dp = 40.dp,
    val progressStrokeNormal: Dp = 4.dp,
    val switchBtnWidth: Dp = 52.dp,
    val switchBtnHeight: Dp = 32.dp,
    val youtubeBackBtnPadding: Dp = paddingLarge,
    val defaultWheelPickerHeight: Dp = 216.dp,
    val defaultWheelPickerWidth: Dp = 300.dp,
    val appDialog: AppDialogSpacings = AppDialogSpacings(paddingXLarge, popupPadding),
    val appImage: AppImageSpacings = AppImageSpacings(noSpacing),
    val grayAppImage: AppImageSpacings = appImage,
    val whiteAppImage: AppImageSpacings = appImage,
    val dialogToolbar: DialogToolbarSpacings = DialogToolbarSpacings(paddingXLarge, iconMedium, paddingMedium),
    val horizontalDotsIndicator: HorizontalDotsIndicatorSpacings = HorizontalDotsIndicatorSpacings(paddingLarge),
    val horizontalPagerTabItem: HorizontalPagerTabItemSpacings = HorizontalPagerTabItemSpacings(paddingMedium, paddingXLarge),
    val horizontalPagerTabs: HorizontalPagerTabsSpacings = HorizontalPagerTabsSpacings(paddingXLarge),
    val wheelTextPicker: WheelDateTimePickerSpacings = WheelDateTimePickerSpacings(defaultWheelPickerHeight, defaultWheelPickerWidth),
    val horizontalCapsulesIndicator: IndicatorSpacings = IndicatorSpacings(size = paddingSmall, spacing = paddingXSmall),
    val appSnackBar: AppSnackBarSpacings = AppSnackBarSpacings(paddingLarge, paddingMedium, iconLarge, paddingMedium),
    val bottomSheetToolbar: BottomSheetToolbarSpacings = BottomSheetToolbarSpacings(boxPadding = paddingLarge, titlePadding = 72.dp),
    val choicesDialog: DialogSpacings = DialogSpacings(showToolbar = true, verticalSpacing = paddingMedium),
    val overrideUserDialog: OverrideUserDialogSpacings = OverrideUserDialogSpacings(
        msgSpacing = paddingMedium, idTextPadding = paddingLarge, overrideBtnPadding = paddingXLarge, resetBtnPadding = paddingSmall
    ),
    val timePickerDialog: TimePickerDialogSpacings = TimePickerDialogSpacings(
        padding = paddingXLarge, wheelPaddingHorizontal = paddingLarge, btnPaddingTop = paddingXLarge, height = 40.dp,
        pickPadding = paddingSmall, wheelHeight = 160.dp, selectorBorderWidth = strokeThin
    ),
    val dangerFilledButton: ButtonSpacings = ButtonSpacings(btnPaddingHorizontal, btnPaddingVertical, paddingSmall, iconMedium, btnElevation, btnMinHeightNormal, btnMinHeightSmall),
    val secondaryFilledButton: ButtonSpacings = dangerFilledButton,
    val tertiaryStrokedButton: ButtonSpacings = dangerFilledButton,
    val onSecondaryTransparentFilledButton: ButtonSpacings = dangerFilledButton,
    val primaryTextButton: TextButtonSpacings = TextButtonSpacings(iconSize = iconMedium, paddingVertical = paddingSmall, spacing = paddingSmall),
    val secondaryTextButton: TextButtonSpacings = primaryTextButton,
    val tertiaryTextButton: TextButtonSpacings = primaryTextButton,
    val primaryTextInputField: TextInputFieldSpacings = TextInputFieldSpacings(inputFieldElevation, 52.dp, iconMedium, iconMedium),
    val tertiaryTextInputField: TextInputFieldSpacings = primaryTextInputField,
    val passwordTextInputField: TextInputFieldSpacings = primaryTextInputField,
    val priceTextInputField: TextInputFieldSpacings = primaryTextInputField,
    val iconText: IconTextSpacings = IconTextSpacings(iconSize = iconMedium, iconSpacing = paddingSmall),
    val itemPicker: ItemPickerSpacings = ItemPickerSpacings(searchFieldPadding = paddingLarge, selectorBorderWidth = strokeThin, wheelHeight = defaultWheelPickerHeight),
    val linedOtpInputField: OtpInputFieldSpacings = OtpInputFieldSpacings(horizontalSpacing = paddingMedium),
    val outlinedOtpInputField: OtpInputFieldSpacings = OtpInputFieldSpacings(horizontalSpacing = paddingSmall, digitItemElevation = 2.dp),
    val otpDigit: OtpDigitSpacings = OtpDigitSpacings(lineSize = 2.dp, paddingVertical = paddingMedium),
    val optionItem: OptionItemSpacings = OptionItemSpacings(paddingLarge, paddingMedium, iconLarge, paddingMedium, iconMedium),
    val switchButton: SwitchButtonSpacings = SwitchButtonSpacings(thumbElevation = 2.dp, thumbPadding = paddingXSmall),
    val tabItem: TabItemSpacings = TabItemSpacings(itemMinWidth = 64.dp, textPadding = paddingSmall),
    val textDivider: TextDividerSpacings = TextDividerSpacings(paddingHorizontal = paddingMedium, strokeWidth = strokeThin),
)

/**
 * minHeight starts at minHeightNormal and strokeWidth at 1dp. CoreSpacings passes the first seven
 * values by position, so reordering these parameters would swap sizes without an error.
 * dangerFilledButton gives 16dp horizontal, 12dp vertical, 8dp content spacing, 20dp icon, 0dp
 * elevation, and 48dp and 36dp minimum heights.
 */
data class ButtonSpacings(
    val paddingHorizontal: Dp,
    val paddingVertical: Dp,
    val contentSpacing: Dp,
    val iconSize: Dp,
    val elevation: Dp,
    val minHeightNormal: Dp,
    val minHeightSmall: Dp,
    val minHeight: Dp = minHeightNormal,
    val strokeWidth: Dp = 1.dp,
)

/**
 * Every text button shares primaryTextButton's values: a 20dp icon, 8dp vertical padding and 8dp
 * spacing.
 */
data class TextButtonSpacings(val iconSize: Dp, val paddingVertical: Dp, val spacing: Dp)

/**
 * CoreSpacings fills these by position: 0dp elevation, a 52dp minimum height and 20dp for both
 * icons. The other text input entries share that instance.
 */
data class TextInputFieldSpacings(val elevation: Dp, val minHeight: Dp, val startIconSize: Dp, val endIconSize: Dp)

/**
 * CoreSpacings fills these by position: 16dp horizontal padding, 12dp vertical padding, a 24dp
 * icon and 12dp horizontalSpacing.
 */
data class AppSnackBarSpacings(val paddingHorizontal: Dp, val paddingVertical: Dp, val iconSize: Dp, val horizontalSpacing: Dp)

/**
 * The sheet toolbar gets 16dp boxPadding and a fixed 72dp titlePadding.
 */
data class BottomSheetToolbarSpacings(val boxPadding: Dp, val titlePadding: Dp)

/**
 * showToolbar is a switch, not a size; choicesDialog sets it to true with 12dp verticalSpacing.
 */
data class DialogSpacings(val showToolbar: Boolean, val verticalSpacing: Dp)

/**
 * showToolbar defaults to true and bodyTextAlign to centered text, so CoreSpacings sets only the
 * four sizes: 12, 16, 24 and 8dp.
 */
data class OverrideUserDialogSpacings(
    val msgSpacing: Dp,
    val idTextPadding: Dp,
    val overrideBtnPadding: Dp,
    val resetBtnPadding: Dp,
    val showToolbar: Boolean = true,
    val bodyTextAlign: TextAlign = TextAlign.Center,
)

/**
 * Only showToolbar has a default (true). CoreSpacings sets the rest, including a 40dp height, a
 * 160dp wheelHeight and the 1dp strokeThin as the selector border.
 */
data class TimePickerDialogSpacings(
    val padding: Dp,
    val wheelPaddingHorizontal: Dp,
    val btnPaddingTop: Dp,
    val height: Dp,
    val pickPadding: Dp,
    val wheelHeight: Dp,
    val selectorBorderWidth: Dp,
    val showToolbar: Boolean = true,
)

/**
 * The capsules indicator uses paddingSmall (8dp) for size and paddingXSmall (4dp) for spacing.
 */
data class IndicatorSpacings(val size: Dp, val spacing: Dp)

/**
 * iconText uses a 20dp icon and 8dp iconSpacing.
 */
data class IconTextSpacings(val iconSize: Dp, val iconSpacing: Dp)

/**
 * The item picker takes 16dp search field padding, a 1dp selector border and the 216dp
 * defaultWheelPickerHeight. Overriding that base also changes the height given to wheelTextPicker.
 */
data class ItemPickerSpacings(val searchFieldPadding: Dp, val selectorBorderWidth: Dp, val wheelHeight: Dp)

/**
 * digitItemElevation is 0dp unless it is given. Only the outlined OTP field sets it, to 2dp, with
 * 8dp spacing against the lined field's 12dp.
 */
data class OtpInputFieldSpacings(val horizontalSpacing: Dp, val digitItemElevation: Dp = 0.dp)

/**
 * CoreSpacings gives a 2dp lineSize and 12dp paddingVertical.
 */
data class OtpDigitSpacings(val lineSize: Dp, val paddingVertical: Dp)

/**
 * CoreSpacings fills these by position as 16, 12, 24, 12 and 20dp, in this parameter order.
 */
data class OptionItemSpacings(
    val paddingHorizontal: Dp,
    val paddingVertical: Dp,
    val iconSize: Dp,
    val textSpacing: Dp,
    val arrowSize: Dp,
)

/**
 * The switch thumb gets 2dp elevation and 4dp thumbPadding.
 */
data class SwitchButtonSpacings(val thumbElevation: Dp, val thumbPadding: Dp)

/**
 * Tab items get a 64dp minimum width and 8dp textPadding.
 */
data class TabItemSpacings(val itemMinWidth: Dp, val textPadding: Dp)

/**
 * The text divider uses 12dp horizontal padding and the 1dp strokeThin width.
 */
data class TextDividerSpacings(val paddingHorizontal: Dp, val strokeWidth: Dp)
