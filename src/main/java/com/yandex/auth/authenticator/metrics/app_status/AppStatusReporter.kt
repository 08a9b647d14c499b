/*
 * Generates the status report, serializes it and logs it as an app_status event. When the report
 * flags discrepancies, it also logs a suspicious_setup event carrying the uuid. It then clears the
 * first-launch setting.
 */
package com.yandex.auth.authenticator.metrics.app_status

import com.yandex.auth.authenticator.metrics.EventLogger
import com.yandex.auth.authenticator.models.UuidProvider
import com.yandex.auth.authenticator.serializing.Serializer
import com.yandex.auth.authenticator.settings.AppStatusSettings

class AppStatusReporter(
    private val metricaReporter: EventLogger,
    private val appStatusReportGenerator: AppStatusReportGenerator,
    private val serializer: Serializer<AppStatusReport>,
    private val settings: AppStatusSettings,
    private val uuidProvider: UuidProvider,
) {

    fun report() {
        val report = appStatusReportGenerator.generate()
        val serializedReport = serializer.serialize(report)
        metricaReporter.log(
            event = "app_status",
            arguments = mapOf(
                "details" to serializedReport,
            ),
        )

        if (report.hasDiscrepancies) {
            metricaReporter.log(
                event = "suspicious_setup",
                arguments = mapOf(
                    "uuid" to uuidProvider.getUuid().value,
                ),
            )
        }

        // The flag is cleared last, so an exception from generating, serializing or logging leaves
        // it set, and the next report still counts as a first launch.
        settings.firstLaunch = false
    }
}
