/*
 * Runs a once-a-second countdown as a coroutine on the main dispatcher and reports each remaining
 * second split into units.
 */
package com.ixbeno.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val SECONDS_IN_MINUTE = 60
private const val SECONDS_IN_HOUR = 60 * SECONDS_IN_MINUTE
private const val SECONDS_IN_DAY = 24 * SECONDS_IN_HOUR

/**
 * Counts timeInSeconds down to zero once a second, handing onTick the time left as days, hours,
 * minutes and seconds (the first tick shows the full time).
 */
class CountDownTimer(
    private val timeInSeconds: Int,
    private val onTick: (days: Int, hours: Int, minutes: Int, seconds: Int) -> Unit,
) {
    private var job: Job? = null

    fun start() {
        // Cancelling first means a repeated start restarts from the full time instead of running
        // two countdowns.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            for (left in timeInSeconds downTo 0) {
                // For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
                onTick(
                    left / SECONDS_IN_DAY,
                    left % SECONDS_IN_DAY / SECONDS_IN_HOUR,
                    left % SECONDS_IN_HOUR / SECONDS_IN_MINUTE,
                    left % SECONDS_IN_MINUTE
                )
                // The zero tick is not followed by a delay, so the coroutine ends once 0 is
                // reported; a negative timeInSeconds gives no ticks.
                if (left > 0) delay(1000)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
