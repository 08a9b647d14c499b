/*
 * Builds device identifier headers from a set of identifier providers. A provider with class id 0
 * yields a GAID read through AppMetricaYandex's callback, and every other provider yields
 * AppMetrica's device id; a missing value adds no entry. The identifiers become X-Pay-GAID or
 * X-Pay-DeviceID pairs collected by toMap, so when several providers give the same header name,
 * the last one wins.
 */
package com.yandex.pay.core.network.headers

import com.yandex.pay.core.analytics.api.DeviceIdType
import com.yandex.pay.core.analytics.identifiers.providers.GoogleAdvIdCallback
import com.yandex.pay.core.analytics.identifiers.providers.GoogleIdentifierProvider

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaYandex

internal class DeviceHeadersProviderImpl(
    private val providers: Set<@JvmSuppressWildcards GoogleIdentifierProvider>,
) {

    suspend fun getHeaders(): Map<String, String> =
        providers.flatMap { provider ->
            when (provider.classId) {
                GAID_CLASS_ID -> {
                    val gaid = kotlin.jvm.internal.Ref.ObjectRef<String?>()
                    val callback = GoogleAdvIdCallback(gaid)

                    AppMetricaYandex.requestAdvIdentifiers(
                        provider.context, callback,
                    )
                    gaid.element?.let { listOf(DeviceIdType.Gaid(it)) } ?: emptyList()
                }
                else -> AppMetrica.getDeviceId(provider.context)?.let { listOf(DeviceIdType.DeviceId(it)) } ?: emptyList()
            }
        }.mapNotNull { deviceId ->
            when (deviceId) {
                is DeviceIdType.Gaid -> "X-Pay-GAID" to deviceId.value
                is DeviceIdType.DeviceId -> "X-Pay-DeviceID" to deviceId.value
                else -> null
            }
        }.toMap()

    companion object {
        private const val GAID_CLASS_ID = 0
    }
}
