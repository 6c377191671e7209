package com.ixbeno.core.presentation.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The base shapes first, then each component's shapes built from them; a component entry can only
 * read base entries declared above it.
 */
data class CoreShapes(
    val xSmall: RoundedCornerShape = RoundedCornerShape(4.dp),
    val small: RoundedCornerShape = RoundedCornerShape(8.dp),
    val medium: RoundedCornerShape = RoundedCornerShape(12.dp),
    val large: RoundedCornerShape = RoundedCornerShape(16.dp),
    val xLarge: RoundedCornerShape = RoundedCornerShape(24.dp),
    val circle: RoundedCornerShape = CircleShape,
    val wheelPickerItem: RoundedCornerShape = xSmall,
    val iosWheelPickerItem: RoundedCornerShape = small,
    val appDialog: AppDialogShapes = AppDialogShapes(xLarge),
    val horizontalPagerTabItem: HorizontalPagerTabItemShapes = HorizontalPagerTabItemShapes(medium),
    val priceTextInputField: PriceTextInputFieldShapes = PriceTextInputFieldShapes(small),
    val primaryTextInputField: PriceTextInputFieldShapes = priceTextInputField,
    val tertiaryTextInputField: PriceTextInputFieldShapes = priceTextInputField,
    val passwordTextInputField: PriceTextInputFieldShapes = priceTextInputField,
    val pickerInputField: PriceTextInputFieldShapes = priceTextInputField,
    val dangerFilledButton: ButtonShapes = ButtonShapes(shapeNormal = small, shapeSmall = xSmall),
    val secondaryFilledButton: ButtonShapes = dangerFilledButton,
    val tertiaryStrokedButton: ButtonShapes = dangerFilledButton,
    val onSecondaryTransparentFilledButton: ButtonShapes = dangerFilledButton,
    val primaryCheckableButton: ButtonShapes = ButtonShapes(shapeNormal = circle, shapeSmall = circle),
    val numberItem: ButtonShapes = ButtonShapes(shapeNormal = circle, shapeSmall = circle),
    val dot: ButtonShapes = ButtonShapes(shapeNormal = circle, shapeSmall = circle),
    val switchButton: ButtonShapes = ButtonShapes(shapeNormal = circle, shapeSmall = circle),
    val otpDigit: ButtonShapes = ButtonShapes(shapeNormal = small, shapeSmall = small),
)

/** A component's shape, with the smaller variant some buttons use. */
data class ButtonShapes(
    val shapeNormal: RoundedCornerShape,
    val shapeSmall: RoundedCornerShape,
    val shape: RoundedCornerShape = shapeNormal,
)
