/*
 * Runs a suspend effect chosen by classId against the shared userScrollEnabledState: id 0 collects
 * a snapshot flow built from it, id 1 clears it to null after a delay, and any other id sets it to
 * true after a delay.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.MutableState
import com.galraro.logging.KLog
import com.galraro.time.time
import com.yandex.browser.pdf.ui.compose.PdfViewerContentScreenLambda2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CarouselScrollEffects(
    val userScrollEnabledState: MutableState<Boolean?>,
    val classId: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (classId) {
            // A snapshotFlow does not complete by itself, so this branch suspends until the
            // surrounding scope is cancelled.
            0 -> AnchoredGroupPathApp.snapshotFlow(PdfViewerContentScreenLambda2(userScrollEnabledState, 6))
                .collect(UserScrollEnabledCollector)
            1 -> {
                delay(time(seconds = 3))
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "hiding volume bar")
                }
                userScrollEnabledState.value = null
            }
            else -> {
                delay(2000L)
                userScrollEnabledState.value = true
            }
        }
    }
}
