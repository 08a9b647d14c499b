/*
 * Wraps the content in a centred box that takes taps with no visual effect and calls onActivate
 * once enough taps arrive before a timer resets the count. The counter and the timer job live in
 * remembered state.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.utils.noEffectClickable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
fun DebugClickable(
    onActivate: () -> Unit,
    modifier: Modifier = Modifier,
    numberOfClicks: Int = 5,
    period: Duration = 3.seconds,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    var job by remember { mutableStateOf<Job?>(null) }
    var clicksCounter by remember { mutableStateOf(0) }
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .noEffectClickable {
                // The match uses the count before the increment, so with the default of 5 the
                // first tap reads 0 and the sixth tap reads 5 and activates.
                when (clicksCounter++) {
                    // Start the window in which the remaining clicks must arrive
                    1 -> job = scope.launch {
                        delay(period)
                        // If the period ends before activation, counting starts again from zero.
                        clicksCounter = 0
                    }
                    numberOfClicks -> {
                        onActivate()
                        // Cancelling the pending reset stops the old timer from clearing a later
                        // sequence.
                        job?.cancel()
                        job = null
                        clicksCounter = 0
                    }
                }
            }
    ) {
        content()
    }
}
