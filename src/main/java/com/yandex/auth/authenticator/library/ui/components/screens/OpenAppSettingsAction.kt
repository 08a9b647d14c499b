/*
 * Opens the system's application details settings page for this app and logs a metrics event for
 * the tap.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents

internal class OpenAppSettingsAction(
    private val reporter: IMetricaReporter,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The event is logged first, so the tap is recorded even if startActivity then throws.
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.SYSTEM_SETTINGS))
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${context.packageName}"),
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK is needed because the context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            context.startActivity(it)
        }
    }
}
