/*
 * Waits up to 500 ms for the store to report a saved PIN. If that PIN equals the expected one, it
 * logs a metric and publishes a PinSaved notification. The view model's pinSavingJob is cleared
 * afterwards.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.notifications.Notification
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

internal class PinSavingTask(
    private val pin: Pin,
    private val viewModel: IdentityConfirmationScreenViewModel
) {

    suspend operator fun invoke() {
        // On timeout this yields null, so the let block is skipped and nothing is reported.
        withTimeoutOrNull(PIN_SAVING_TIMEOUT_MS.milliseconds) {
            SavedPinAwaiter(viewModel)()
        }?.let { savedPin ->
            if (savedPin == pin) {
                viewModel.metricaReporter.log(MetricaEvents.PinSaved)
                viewModel.notificationsManager.publish(Notification.PinSaved())
            }
        }

        // Reached after a match, a mismatch or a timeout alike.
        viewModel.pinSavingJob = null
    }

    private companion object {
        const val PIN_SAVING_TIMEOUT_MS = 500L
    }
}
