/*
 * Calls the reporter each time the owner reaches STARTED and cancels a running report when the
 * owner drops below it; suspends until the owner is destroyed.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.yandex.auth.authenticator.metrics.app_status.AppStatusReporter

internal suspend fun LifecycleOwner.repeatReportWhenStarted(appStatusReporter: AppStatusReporter) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        appStatusReporter.report()
    }
}
