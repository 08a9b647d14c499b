package com.yandex.pay.core.analytics

import android.content.Context
import com.yandex.pay.core.analytics.api.AnalyticsEnvironment
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.metrica.MetricaEvent
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.ReporterConfig
import org.json.JSONObject

/**
 * Sends the pay screens' events and errors to the analytics SDK's own reporter; the SDK's key is
 * not part of the program, so the placeholder the other pay reporter uses stands for it.
 */
class MetricaReporterImpl(context: Context, val environment: AnalyticsEnvironment) : MetricaReporter {
    val internalReporter: IReporter = context.applicationContext.let {
        AppMetrica.activateReporter(it, ReporterConfig.newConfigBuilder(API_KEY).build())
        AppMetrica.getReporter(it, API_KEY)
    }

    /** The event's own parameters first, then [params]; a key in both takes the value of [params]. */
    fun sendEvent(event: MetricaEvent, params: Map<String, String>) {
        internalReporter.reportEvent(event.name, event.additionalParams + params)
    }

    /** The error's fields and [params] go as one JSON object, with its exception if it has one. */
    fun sendError(error: RtmError, params: Map<String, String>) {
        val environment = JSONObject(params).apply {
            error.additionalObject.keys().forEach { put(it, error.additionalObject.get(it)) }
        }
        internalReporter.reportError("${error.name}: ${error.description}", environment.toString(), error.exception)
    }

    private companion object {
        const val API_KEY = "APPMETRICA_API_KEY_PLACEHOLDER"
    }
}
