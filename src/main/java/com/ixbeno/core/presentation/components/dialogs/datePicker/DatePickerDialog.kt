/*
 * Shows a Material 3 DatePicker and an OK button inside AppDialog. The picker state works in UTC
 * epoch milliseconds, so dates go in as UTC start of day and come back through UTC, which keeps
 * the calendar date the same in any device time zone. Errors go to the global snack bar injected
 * from Koin, with text from the resource provider.
 */
package com.ixbeno.core.presentation.components.dialogs.datePicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.dialogs.AppDialog
import com.ixbeno.core.presentation.components.wheelPicker.datetime.now
import com.ixbeno.core.presentation.globalState.ICoreGlobalState
import com.ixbeno.core.presentation.globalState.models.SnackBarParams
import com.ixbeno.core.presentation.globalState.models.SnackBarType
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.IResourceProvider
import com.ixbeno.coreApp.MR

import dev.icerock.moko.resources.compose.stringResource

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

import org.koin.compose.koinInject

/**
 * A calendar date picker in an AppDialog, mirroring TimePickerDialog: OK hands the date to
 * onDatePicked only when it lies within the inclusive bounds, else an error snack bar shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    modifier: Modifier = Modifier,
    cancellable: Boolean = true,
    selectedDate: LocalDate? = null,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    onDatePicked: (LocalDate) -> Unit,
    onDismiss: () -> Unit = { },
) {
    val globalState = koinInject<ICoreGlobalState>()
    val resourceProvider = koinInject<IResourceProvider>()
    // Starts on selectedDate, or on LocalDate.now() when that is null. For example, the day after
    // the epoch start becomes 86,400,000 ms.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = (selectedDate ?: LocalDate.now()).atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
    )
    AppDialog(
        modifier = modifier,
        isCancellable = cancellable,
        onDismiss = onDismiss,
    ) {
        Column {
            // Title, headline and the input-mode toggle are hidden, leaving only the calendar.
            DatePicker(state = state, title = null, headline = null, showModeToggle = false)
            // With no date selected, OK returns at once. The bounds are inclusive: with minDate on
            // day 10 of a month, picking day 9 shows the minimum-date message with minDate's text,
            // while day 10 passes.
            PrimaryFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = CoreTheme.spacings.timePickerDialog.btnPaddingTop),
                text = stringResource(MR.strings.ok),
                onClick = {
                    val date = Instant.fromEpochMilliseconds(state.selectedDateMillis ?: return@PrimaryFilledButton)
                        .toLocalDateTime(TimeZone.UTC).date
                    val message = when {
                        minDate != null && date < minDate ->
                            resourceProvider.getString(MR.strings.minimum_allowed_date_is_s, minDate.toString())
                        maxDate != null && date > maxDate ->
                            resourceProvider.getString(MR.strings.maximum_allowed_date_is_s, maxDate.toString())
                        else -> null
                    }
                    if (message == null) {
                        // Only this branch hands the date out; the error branch calls neither
                        // onDatePicked nor onDismiss.
                        onDatePicked(date)
                    } else {
                        globalState.snackBar(SnackBarParams(message = message, type = SnackBarType.ERROR))
                    }
                },
            )
        }
    }
}
