/*
 * Intercepts system back presses while enabled, logging a metrics event before calling onBack.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.ui.components.LocalMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents

import androidx.activity.compose.BackHandler

@Composable
fun KeyBackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit,
) {
    val metricaReporter = LocalMetricaReporter.current

    BackHandler(enabled) {
        // Logging comes before onBack, so the event is recorded even when onBack leaves this
        // screen.
        metricaReporter.log(MetricaEvents.BackButtonPressed(true))
        onBack()
    }
}
