/*
 * Gives composables the IMetricaReporter set higher in the tree, so they can report metrics
 * without passing it down.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.yandex.auth.authenticator.metrics.IMetricaReporter

/**
 * A read with no provider above it runs the default factory, which throws.
 */
internal val LocalMetricaReporter: ProvidableCompositionLocal<IMetricaReporter> =
    staticCompositionLocalOf { error("LocalMetricaReporter must be provided from outside") }
