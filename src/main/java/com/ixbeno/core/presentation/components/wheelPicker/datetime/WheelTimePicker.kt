/*
 * Builds a time picker from two WheelTextPicker wheels, hours then minutes, that share a
 * remembered two-slot array holding the current hour and minute. Each wheel writes its own slot
 * when it reports a value and then sends the combined LocalTime, so a change on one wheel comes
 * out with the other wheel's latest value.
 */
package com.ixbeno.core.presentation.components.wheelPicker.datetime

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize

import com.ixbeno.core.presentation.components.wheelPicker.SelectorProperties
import com.ixbeno.core.presentation.components.wheelPicker.WheelPickerDefaults
import com.ixbeno.core.presentation.components.wheelPicker.WheelTextPicker
import com.ixbeno.core.presentation.theme.CoreTheme

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * Midnight, the default start time below.
 */
val LocalTime.Companion.MIN: LocalTime get() = LocalTime(0, 0)

/**
 * The last nanosecond of the day.
 */
val LocalTime.Companion.MAX: LocalTime get() = LocalTime(23, 59, 59, 999_999_999)

/** Today in the device's time zone. */
fun LocalDate.Companion.now(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

/**
 * An hour wheel (0-23) beside a minute wheel; onSnappedTime gets the time each time a wheel
 * settles.
 */
@Composable
fun WheelTimePicker(
    modifier: Modifier = Modifier,
    startTime: LocalTime = LocalTime.MIN,
    size: DpSize = DpSize(CoreTheme.spacings.wheelTextPicker.pickerWidth, CoreTheme.spacings.wheelTextPicker.pickerHeight),
    rowCount: Int = 3,
    textStyle: TextStyle = CoreTheme.typography.wheelTextPicker.textStyle,
    textColor: Color = CoreTheme.colors.wheelTextPicker.textColor,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedTime: (LocalTime) -> Unit = {},
) {
    // Labels are zero-padded, "07" for 7, and list index equals the value, so an hour or minute
    // also serves as its wheel index.
    val hours = remember { (0..23).map { it.toString().padStart(2, '0') } }
    val minutes = remember { (0..59).map { it.toString().padStart(2, '0') } }
    // Read from startTime only on first composition, so later startTime values are ignored;
    // seconds are dropped from every reported time.
    val time = remember { arrayOf(startTime.hour, startTime.minute) }
    val onSnapped = rememberUpdatedState(onSnappedTime)
    // Each wheel takes half the given width and the full height.
    val wheelSize = DpSize(size.width / 2, size.height)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // wheel is 0 for hours and 1 for minutes, the slot each writes in time.
        listOf(hours, minutes).forEachIndexed { wheel, texts ->
            WheelTextPicker(
                initialIndex = time[wheel],
                pickerSize = wheelSize,
                texts = texts,
                visibleItemCount = rowCount,
                textStyle = textStyle,
                textColor = textColor,
                selectorProperties = selectorProperties,
                onValueChange = {
                    time[wheel] = it
                    onSnapped.value(LocalTime(time[0], time[1]))
                    null
                },
            )
        }
    }
}
