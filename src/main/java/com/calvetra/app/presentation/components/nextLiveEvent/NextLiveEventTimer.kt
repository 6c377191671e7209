/*
 * Shows a banner that counts down to the next live event, with a header, the event title and a row
 * of day, hour, minute and second fields. Four remembered int states hold the current parts. A
 * CountDownTimer, built in a LaunchedEffect keyed on the event date, writes those states through
 * its onTick callback, which redraws the fields. A DisposableEffect keyed on the same date stops
 * that timer when the date changes or the banner leaves composition.
 */
package com.calvetra.app.presentation.components.nextLiveEvent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.CountDownTimer
import com.ixbeno.core.utils.toMillis
import dev.icerock.moko.resources.compose.stringResource
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@Composable
fun NextLiveEventTimer(
    modifier: Modifier = Modifier,
    timerInfo: NextLiveEventModel.CountDownTimer
) {
    val days = remember { mutableIntStateOf(0) }
    val hours = remember { mutableIntStateOf(0) }
    val minutes = remember { mutableIntStateOf(0) }
    val seconds = remember { mutableIntStateOf(0) }
    // The launched effect and the dispose block both capture this local, so the stop call reaches
    // the timer that the effect assigns.
    var countDownTimer: CountDownTimer? = remember { null }
    LaunchedEffect(timerInfo.date) {
        // Remaining time is the event time minus now, in milliseconds. For example, an event 90
        // seconds away gives 90000 here and 90 on the next line.
        val scheduledDateInMillis = toMillis(timerInfo.date) - toMillis(Date())
        val scheduledDateInSeconds = scheduledDateInMillis.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toInt()
        // If the event is due now or has passed, no timer starts and every field stays at 0.
        if (scheduledDateInSeconds <= 0) return@LaunchedEffect
        // Each tick writes the four parts into state, which makes Compose recompose the fields
        // below.
        countDownTimer = CountDownTimer(scheduledDateInSeconds, onTick = { _days, _hours, _minutes, _seconds ->
            days.value = _days
            hours.value = _hours
            minutes.value = _minutes
            seconds.value = _seconds
        })
        countDownTimer?.start()
    }
    val coroutineScope = rememberCoroutineScope()
    DisposableEffect(timerInfo.date) {
        // Stop the running countdown when the effect leaves composition
        onDispose {
            // NonCancellable takes the place of the scope's job, so the stop call still runs even
            // if the scope is cancelled as the composable leaves composition.
            coroutineScope.launch(NonCancellable) {
                countDownTimer?.stop()
            }
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.ncsBlue)
            .padding(AppTheme.spacings.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(MR.strings.catch_the_next_live_event).uppercase(),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansLight12,
        )
        Text(
            text = timerInfo.eventTitle,
            modifier = Modifier.padding(top = AppTheme.spacings.spacing8),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansMedium20
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing12),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing24),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fields read each state's value here, so this row recomposes whenever a tick
            // changes a part.
            NextLiveEventTimerField(
                label = stringResource(MR.strings.days),
                value = days.value
            )
            NextLiveEventTimerField(
                label = stringResource(MR.strings.hours),
                value = hours.value
            )
            NextLiveEventTimerField(
                label = stringResource(MR.strings.mins),
                value = minutes.value
            )
            NextLiveEventTimerField(
                label = stringResource(MR.strings.secs),
                value = seconds.value
            )
        }
    }
}
