/*
 * Encodes an app status report as a JSON string, using the report type's generated serializer and
 * the default Json settings.
 */
package com.yandex.auth.authenticator.serializing

import com.yandex.auth.authenticator.metrics.app_status.AppStatusReport
import kotlinx.serialization.json.Json

class AppStatusReportSerializer : Serializer<AppStatusReport> {
    override fun deserialize(value: String): AppStatusReport {
        TODO()
    }

    override fun serialize(value: AppStatusReport): String {
        return Json.encodeToString(AppStatusReport.serializer(), value)
    }
}
