/*
 * Adds shared context to each analytics event and error before handing it to the reporter. send
 * and sendError build a parameter map from the current merchant data, the fixed environment
 * values, the session and the payment flow. They also add the bolt type, form id, order token and
 * QR scan source through putIfNotNull. They then cast the reporter to MetricaReporterImpl and
 * forward the map. Events that are also a Signal go to the RUM reporter as well, with a smaller
 * internal map. Merchant data and cached references are read at call time, so each report shows
 * the state when it was sent.
 */
package com.yandex.pay.data.metrica

import android.content.Context
import com.yandex.pay.core.network.metrica.MetricaEvent
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.Signal
import com.yandex.pay.core.models.PaymentFlow
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.data.rum.RumReporterImpl
import com.yandex.pay.domain.repositories.ordertoken.OrderTokenCache
import com.yandex.pay.domain.repositories.scansource.QrScanSourceCache
import com.yandex.pay.core.analytics.api.errors.RtmError
import flex.engine.event.tracker.Event
import kotlinx.coroutines.launch

internal class MetricaImpl(
    private val baseConfigRepository: BaseConfigRepositoryImpl,
    private val context: Context,
    private val metricaReporter: MetricaReporter,
    private val sessionId: SessionId,
    private val formIdHolder: FormIdHolder,
    private val boltTypeHolder: BoltTypeHolder,
    private val paymentFlow: PaymentFlow,
    internal val rumReporter: RumReporterImpl,
    private val scopes: DefaultCoroutineScopes,
    private val orderTokenCache: OrderTokenCache,
    private val qrScanSourceCache: QrScanSourceCache,
) : Metrica() {

    /**
     * Built once at construction, while merchant data is read afresh on every event.
     */
    private val environmentParams = mapOf(
        "pay_version" to "2.14.0",
        "host_app" to context.applicationInfo.packageName,
    )

    /**
     * This is a getter rather than a stored value. Each access reads the current merchant data and
     * returns a new mutable map. merchant_url is added only when the merchant has a URL.
     */
    private val merchantParams: MutableMap<String, String>
        get() {
            val merchantData = baseConfigRepository.currentMerchantData
            val base = mutableMapOf(
                "merchant_id" to merchantData.id.value,
                "merchant_name" to merchantData.name.value
            )
            merchantData.url?.let { base["merchant_url"] = it.value }
            return base
        }

    override fun send(reason: MetricaEvent) {
        // Read once into a local, so the reporter map and the Signal map share one merchant
        // snapshot.
        val merchantParams = this.merchantParams
        (metricaReporter as MetricaReporterImpl).sendEvent(
            reason,
            buildMap {
                putAll(merchantParams)
                putAll(environmentParams)
                put("session_id", sessionId.value)
                put("payment_flow", paymentFlow.name)
                // The timestamp is taken when the map is built, just before the reporter call.
                put("time", Event.markNow().value.toString())
                putIfNotNull("bolt_type", boltTypeHolder.boltType)
                putIfNotNull("form_id", formIdHolder.formId)
                putIfNotNull("order_token", orderTokenCache.orderTokenRef.get()?.value)
                putIfNotNull("qr_scan_source", qrScanSourceCache.qrScanSourceRef.get())
            },
        )

        if (reason is Signal) {
            // Collected before launching so the report reflects the state at the time of the event.
            val data = buildMap {
                putAll(merchantParams)
                put("is_internal", true.toString())
                put("session_id", sessionId.value)
                put("host_app", context.applicationInfo.packageName)
                put("payment_flow", paymentFlow.name)
                putIfNotNull("order_token", orderTokenCache.orderTokenRef.get()?.value)
                putIfNotNull("qr_scan_source", qrScanSourceCache.qrScanSourceRef.get())
            }
            // The RUM send runs on the app-wide scope, so send returns before it finishes and the
            // report is not tied to the caller's scope.
            scopes.appScope.launch {
                rumReporter.send(
                    reason = reason,
                    data = data,
                )
            }
        }
    }

    /**
     * Takes the same parameters as send but without the time entry, and errors never reach the RUM
     * reporter.
     */
    override fun sendError(flag: RtmError) {
        return (metricaReporter as MetricaReporterImpl).sendError(
            flag, buildMap {
                putAll(merchantParams)
                putAll(environmentParams)
                put("session_id", sessionId.value)
                put("payment_flow", paymentFlow.name)
                putIfNotNull("bolt_type", boltTypeHolder.boltType)
                putIfNotNull("form_id", formIdHolder.formId)
                putIfNotNull("order_token", orderTokenCache.orderTokenRef.get()?.value)
                putIfNotNull("qr_scan_source", qrScanSourceCache.qrScanSourceRef.get())
            }
        )
    }
}
