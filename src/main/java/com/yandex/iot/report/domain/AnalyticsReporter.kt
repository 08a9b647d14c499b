/*
 * Sends events to the "main" reporter of ReportManager: JSON strings as they are, parameter maps
 * after their values are flattened, and errors through logError.
 */
package com.yandex.iot.report.domain

import com.yandex.browser.iot.IotSdkAnalytics
import com.yandex.iot.report.interfaces.Reporter
import com.yandex.report.ReportManager

internal class AnalyticsReporter(
    private val analytics: IotSdkAnalytics,
) : Reporter {

    override fun reportJson(name: String, jsonString: String) {
        ReportManager.getReporter("main").logEvent(name, jsonString)
    }

    override fun reportParams(name: String, params: Map<*, *>?) {
        if (params != null) {
            // Keys become strings. Primitive and String values are kept, arrays are joined with ",
            // " (arrayOf(1, 2) gives "1, 2"), and any other value, null included, becomes its
            // toString().
            val data = params.entries.associate {
                it.key.toString() to when (it.value) {
                    is Boolean,
                    is Float,
                    is Double,
                    is Byte,
                    is Short,
                    is Int,
                    is Long,
                    is String -> it.value
                    is Array<*> -> (it.value as? Array<*>)?.joinToString { any -> any.toString() }
                    else -> it.value.toString()
                }
            }
            ReportManager.getReporter("main").logEvent(name, data)
        } else {
            ReportManager.getReporter("main").logEvent(name)
        }
    }

    override fun reportError(name: String, throwable: Throwable?) {
        ReportManager.getReporter("main").logError(name, name, throwable)
    }
}
