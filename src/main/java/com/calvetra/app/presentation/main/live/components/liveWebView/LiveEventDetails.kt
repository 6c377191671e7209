/*
 * Shows a live-event teaser card that counts down to the event's date and offers a button to add
 * it to a calendar. A launched effect keyed on the event date works out how many whole seconds
 * remain and starts a CountDownTimer. The timer's tick callback writes days, hours, minutes and
 * seconds into Compose state, and the layout's timer fields read that state. A disposable effect
 * with the same key stops the timer when the date changes or the card leaves composition.
 */
package com.calvetra.app.presentation.main.live.components.liveWebView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventTimerField
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryStrokedButton
import com.ixbeno.core.utils.CountDownTimer
import com.ixbeno.core.utils.toMillis

import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

import java.util.Date

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@Composable
fun LiveEventDetails(
    modifier: Modifier = Modifier,
    event: NextLiveEventModel.CountDownTimer,
    onAddToCalenderClicked: () -> Unit
) {
    // Each unit starts at 0, so all four timer fields show zero until the first tick arrives, or
    // for good if the event has already started.
    var days by remember { mutableIntStateOf(0) }
    var hours by remember { mutableIntStateOf(0) }
    var minutes by remember { mutableIntStateOf(0) }
    var seconds by remember { mutableIntStateOf(0) }
    // Written by the launched effect and read by the dispose callback. It is a plain local rather
    // than Compose state, so assigning it causes no recomposition.
    var timer: CountDownTimer? = remember { null }



    // Keyed on the date, so a new event date cancels this block and runs it again with the new
    // target.
    LaunchedEffect(event.date) {
        // Milliseconds from now until the event. For example, an event 90 seconds away gives 90000
        // here and 90 seconds on the next line.
        val deltaTime = event.date.toMillis() - Date().toMillis()

        // inWholeSeconds truncates toward zero, so anything under one full second left becomes 0.
        val eventInSeconds = deltaTime.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toInt()

        // An event that is past or less than a second away starts no timer, and the fields stay at
        // zero.
        if (eventInSeconds <= 0) return@LaunchedEffect

        // The tick lambda splits the remaining time into four Ints and stores each one in state,
        // which recomposes the timer row.
        timer = CountDownTimer(timeInSeconds = eventInSeconds, onTick = { _days: Int, _hours: Int, min: Int, sec: Int ->
            days = _days
            hours = _hours
            minutes = min
            seconds = sec
        }).also {
            it.start()
        }
    }

    val coroutineScope = rememberCoroutineScope()
    DisposableEffect(event.date) {
        onDispose {
            // The stop call is launched with NonCancellable so it still runs even if the
            // remembered scope is already being cancelled as the card leaves composition.
            coroutineScope.launch(NonCancellable) {
                timer?.stop()
            }
        }
    }

    // The children stack in declaration order: background image, then gradient overlay, then the
    // text and controls on top.
    Box(modifier = modifier) {
        Image(
            painter = painterResource(MR.images.ic_live_backround),
            contentDescription = "live",
            modifier = Modifier
                .fillMaxSize()
        )
        // The vertical gradient sits between the image and the text so the white labels stay
        // readable over the picture.
        Box(
            modifier = modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .background(brush = Brush.verticalGradient(AppTheme.colors.blackGradientColors))
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = AppTheme.spacings.spacing20),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing6),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(MR.strings.catch_the_next_live_event_live)
                    .uppercase(),
                color = AppTheme.colors.white,
                style = AppTheme.typography.museoSansLight12
            )
            Text(
                text = event.eventTitle,
                color = AppTheme.colors.white,
                style = AppTheme.typography.museoSansMedium24
            )

            // The four timer fields are spaced evenly and centred as a group, and they show the
            // state values the tick callback last wrote.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacings.spacing16),
                horizontalArrangement = Arrangement.spacedBy(
                    AppTheme.spacings.spacing24,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                NextLiveEventTimerField(
                    value = days,
                    label = stringResource(MR.strings.days),
                    labelColor = AppTheme.colors.white,
                )

                NextLiveEventTimerField(
                    value = hours,
                    label = stringResource(MR.strings.hours),
                    labelColor = AppTheme.colors.white,
                )

                NextLiveEventTimerField(
                    value = minutes,
                    label = stringResource(MR.strings.mins),
                    labelColor = AppTheme.colors.white,
                )

                NextLiveEventTimerField(
                    value = seconds,
                    label = stringResource(MR.strings.secs),
                    labelColor = AppTheme.colors.white,
                )
            }
            // A click is only forwarded to the caller's onAddToCalenderClicked; no calendar work
            // happens in this composable.
            PrimaryStrokedButton(
                modifier = Modifier
                    .padding(top = AppTheme.spacings.spacing20)
                    .wrapContentWidth()
                    .height(AppTheme.spacings.spacing36),
                onClick = onAddToCalenderClicked,
                text = stringResource(MR.strings.add_to_your_calender)
                    .uppercase(),
                textStyle = AppTheme.typography.museoSansMedium12,
                leadingIcon = painterResource(MR.images.ic_calendar),
                iconTint = AppTheme.colors.ncsBlue,
                spaceBetweenElements = AppTheme.spacings.spacing12,
                accentColor = AppTheme.colors.transparent,
                shape = AppTheme.shapes.roundedCorner4,
                accentColorEnabled = true,
            )
        }
    }
}
