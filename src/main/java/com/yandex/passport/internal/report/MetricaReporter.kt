/*
 * Sends analytics and error events through iReporterInternal, adding the common params from
 * commonParamsProvider to each one. report merges them with the caller's params and logs the
 * result when KLog is enabled. reportError sends a plain event and then an RTM error event whose
 * additional JSON also carries baseParams. A background coroutine fills baseParams from
 * metricaBaseParamsUpdater after construction, and it stays empty until then.
 */
package com.yandex.passport.internal.report

import android.content.Context
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.logger.KLog
import io.appmetrica.analytics.IReporterYandex
import io.appmetrica.analytics.RtmErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class MetricaReporter(
    val context: Context,
    val commonParamsProvider: CommonParamsProvider,
    val iReporterInternal: IReporterYandex,
    helper: AnalyticsHelper,
) : Reporter {

    @Volatile
    @Suppress("VisibleForTests")
    var baseParams: Map<String, Any> = emptyMap()

    init {
        CoroutineScope(Dispatchers.Default).launch {
            metricaBaseParamsUpdater(helper)?.let {
                baseParams = it
            }
        }
    }

    override fun report(eventName: String, params: Map<String, Any>) {
        val commonParams = commonParamsProvider.getCommonParams()
            .map { it.name to it.value }

        // With no caller params the common pairs alone become the map. Otherwise common values
        // override caller values with the same name, and a name repeated in the common list keeps
        // its last value.
        val fullParams = if (params.isEmpty()) commonParams.toMap()
        else params + commonParams

        iReporterInternal.reportEvent(eventName, fullParams)

        if (KLog.delegate.isEnabled()) {
            KLog.print(1, "[METRICA EVENT]", "$eventName: $fullParams")
        }
    }

    fun reportError(error: RtmError) {
        val exception = error.exception
        val errorParams = error.paramsMap + mapOf(
            "throwable" to exception.stackTraceToString(),
        )
        val errorDataPair = error.eventName to errorParams
        val errorEventName = errorDataPair.first
        val errorPayload = errorDataPair.second

        val commonParams = commonParamsProvider.getCommonParams().associate { it.name to it.value }
        // Error params override common params with the same key, and these include the stack trace
        // under throwable.
        val errorEventPayload = commonParams + errorPayload
        iReporterInternal.reportEvent(errorEventName, errorEventPayload)

        iReporterInternal.reportRtmError(
            RtmErrorEvent.newBuilder(error.eventName)
                .withVersion("7.50.2")
                .withAdditional(
                    JSONObject(error.paramsMap + commonParams + baseParams).toString(),
                )
                .withSource(context.packageName)
                .withStacktrace(exception.stackTraceToString())
                .build(),
        )
        if (error is RtmError.CrashUncaught) {
            error.exception?.let { iReporterInternal.reportUnhandledException(it) }
        }

        if (KLog.delegate.isEnabled()) {
            KLog.print(5, "[METRICA EVENT]", "$errorEventName: $errorEventPayload")
        }
    }
}
