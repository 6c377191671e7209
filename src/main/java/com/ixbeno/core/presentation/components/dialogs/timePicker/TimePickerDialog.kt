/*
 * Shows a dialog where the user picks a time on a wheel and confirms it with an OK button. Each
 * time the wheel snaps, it reports a time, which is stored as a 12-hour value, the minute and a
 * morning flag. The button rebuilds a 24-hour LocalTime from these and checks it against the
 * bounds. It then either shows an error snack bar or passes the time to onTimePicked. The global
 * state and the resource provider are resolved from Koin.
 */
package com.ixbeno.core.presentation.components.dialogs.timePicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.dialogs.AppDialog
import com.ixbeno.core.presentation.components.wheelPicker.SelectorProperties
import com.ixbeno.core.presentation.components.wheelPicker.WheelPickerDefaults
import com.ixbeno.core.presentation.components.wheelPicker.datetime.MAX
import com.ixbeno.core.presentation.components.wheelPicker.datetime.MIN
import com.ixbeno.core.presentation.components.wheelPicker.datetime.WheelTimePicker
import com.ixbeno.core.presentation.globalState.ICoreGlobalState
import com.ixbeno.core.presentation.globalState.models.SnackBarParams
import com.ixbeno.core.presentation.globalState.models.SnackBarType
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.IResourceProvider
import com.ixbeno.core.utils.extensions.getScreenSize
import com.ixbeno.core.utils.extensions.toDp
import com.ixbeno.core.utils.getCurrentTime
import com.ixbeno.coreApp.MR

import dev.icerock.moko.resources.compose.stringResource

import kotlinx.datetime.LocalTime

import org.koin.compose.koinInject

/**
 * The default selectorProperties is built from selectorBgColor and selectorBorderColor, so those
 * two colours have no effect when a selectorProperties value is passed in. cancellable and
 * onDismiss are handed straight to AppDialog.
 */
@Composable
public fun TimePickerDialog(
	modifier: Modifier = Modifier,
	cancellable: Boolean = true,
	time: LocalTime? = null,
	minTime: LocalTime? = null,
	maxTime: LocalTime? = null,
	rowCount: Int = 5,
	selectorBgColor: Color = CoreTheme.colors.timePickerDialog.selectorBgColor,
	selectorBorderColor: Color = CoreTheme.colors.timePickerDialog.selectorBorderColor,
	onTimePicked: (LocalTime) -> Unit,
	showToolbar: Boolean = CoreTheme.spacings.timePickerDialog.showToolbar,
	padding: PaddingValues = PaddingValues(CoreTheme.spacings.timePickerDialog.padding),
	wheelPadding: PaddingValues = PaddingValues(horizontal = CoreTheme.spacings.timePickerDialog.wheelPaddingHorizontal),
	okBtnPadding: PaddingValues = PaddingValues(top = CoreTheme.spacings.timePickerDialog.btnPaddingTop),
	height: Dp = CoreTheme.spacings.timePickerDialog.height,
	pickerPadding: Dp = CoreTheme.spacings.timePickerDialog.pickPadding,
	wheelHeight: Dp = CoreTheme.spacings.timePickerDialog.wheelHeight,
	btnBgColor: Color = CoreTheme.colors.timePickerDialog.btnBgColor,
	btnTextColor: Color = CoreTheme.colors.timePickerDialog.btnTextColor,
	btnTextStyle: TextStyle = CoreTheme.typography.timePickerDialog.btnTextStyle,
	selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(
		color = selectorBgColor,
		border = BorderStroke(
			CoreTheme.spacings.timePickerDialog.selectorBorderWidth,
			selectorBorderColor,
		),
	),
	onDismiss: () -> Unit = { },
) {
	val globalState = koinInject<ICoreGlobalState>()
	val resourceProvider = koinInject<IResourceProvider>()
	// This is the wheel's starting time; when no time is given, getCurrentTime supplies it.
	val selected = time ?: getCurrentTime()
	// When no bounds are given, the limits fall back to the MIN and MAX extensions imported from
	// the wheel picker's datetime package.
	val min = minTime ?: LocalTime.MIN
	val max = maxTime ?: LocalTime.MAX
	// These three states are kept across recompositions by remember. onSnappedTime writes all of
	// them and the OK handler reads them. For example, a snap to 15:30 stores 3, 30 and false.
	val hourState = remember { mutableStateOf(0) }
	val minuteState = remember { mutableStateOf(0) }
	val isAm = remember { mutableStateOf(false) }

	AppDialog(
		modifier = modifier,
		showToolbar = showToolbar,
		isCancellable = cancellable,
		onDismiss = onDismiss,
	) {
		Column(
			modifier = Modifier.padding(padding),
		) {
			// The width is the first value from getScreenSize, converted with toDp, minus
			// pickerPadding. The height is wheelHeight.
			val dpSize = DpSize(
				width = (getScreenSize().first.toDp()- pickerPadding),
				height = wheelHeight,
			)
			WheelTimePicker(
				modifier = Modifier
					.fillMaxWidth()
					.height(height)
					.padding(wheelPadding),
				startTime = selected,
				size = dpSize,
				rowCount = rowCount,
				selectorProperties = selectorProperties,
				onSnappedTime = {
					hourState.value = it.hour % 12
					minuteState.value = it.minute
					isAm.value = it.hour < 12
				},
			)
			// The handler reverses the split made in onSnappedTime. The values 3, 30 and not
			// morning give 15:30, and 0, 15 and morning give 00:15. A snap to 12:40 is stored as
			// 0, 40 and not morning, which gives 12:40 again. Nothing in this handler dismisses
			// the dialog, and onDismiss is never called after onTimePicked.
			PrimaryFilledButton(
				modifier = Modifier
					.fillMaxWidth()
					.padding(okBtnPadding),
				text = stringResource(MR.strings.ok),
				textStyle = btnTextStyle,
				textColor = btnTextColor,
				containerColor = btnBgColor,
				onClick = {
					// Hour 12 counts as 0; outside the morning 12 is added
					val hour = if (hourState.value == 12) 0 else hourState.value

					val time = LocalTime(
						hour = if (isAm.value == false) hour + 12 else hour,
						minute = minuteState.value,
					)
					val minTimeTemp = min
					val maxTimeTemp = max
					if (time < minTimeTemp) {
						// Both bounds are inclusive, so a time equal to min or max passes. On
						// failure, the message shows the bound's toString text, and the handler
						// returns before calling onTimePicked.
						globalState.snackBar(
							SnackBarParams(
								message = resourceProvider.getString(MR.strings.minimum_allowed_time_is_s, minTimeTemp.toString()),
								type = SnackBarType.ERROR
							)
						)
						return@PrimaryFilledButton
					}
					if (time > maxTimeTemp) {
						// This mirrors the lower-bound check, using the maximum time and its own
						// message.
						globalState.snackBar(
							SnackBarParams(
								message = resourceProvider.getString(MR.strings.maximum_allowed_time_is_s, maxTimeTemp.toString()),
								type = SnackBarType.ERROR
							)
						)
						return@PrimaryFilledButton
					}
					onTimePicked(time)
				},
			)
		}
	}
}
