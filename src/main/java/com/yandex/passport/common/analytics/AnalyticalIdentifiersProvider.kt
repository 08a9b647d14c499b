package com.yandex.passport.common.analytics

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.time.CommonTime
import io.appmetrica.analytics.AppMetricaYandex
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/** Pause between two attempts to read the identifiers, in milliseconds. */
const val RETRY_DELAY = 1000L

/** The analytics service's ids of this device and of this install; either may be missing. */
class AnalyticalIdentifiers(
    @JvmField val deviceId: String?,
    @JvmField val uuid: String?,
)

/**
 * Reads the device id and uuid that the analytics service assigns. Once resolved, they are kept
 * in [analyticalIdentifiersPromise]; until then each read asks the service again.
 */
class AnalyticalIdentifiersProvider(
    private val context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
) {
    val analyticalIdentifiersPromise = CompletableDeferred<AnalyticalIdentifiers>()

    /** One read from the service; null when it knows neither id yet. */
    fun getAnalyticalIdentifiers(): AnalyticalIdentifiers? {
        val deviceId = AppMetricaYandex.getDeviceId(context)
        val uuid = AppMetricaYandex.getUuid(context)
        return if (deviceId == null && uuid == null) null else AnalyticalIdentifiers(deviceId, uuid)
    }

    /** Waits at most [timeout] for the resolved ids, then takes what is known now. */
    suspend fun getAnalyticalIdentifiers(timeout: CommonTime): AnalyticalIdentifiers =
        withTimeoutOrNull(timeout.durationMs) { analyticalIdentifiersPromise.await() }
            ?: getCachedAnalyticalIdentifiers()

    /** Without waiting: the resolved ids, else a fresh read, else the fallback. */
    fun getCachedAnalyticalIdentifiers(): AnalyticalIdentifiers {
        if (analyticalIdentifiersPromise.isCompleted) {
            @Suppress("OPT_IN_USAGE")
            return analyticalIdentifiersPromise.getCompleted()
        }
        return getAnalyticalIdentifiers() ?: getFallbackIdentifiers()
    }

    /** The ids given when the service never gave any: none. */
    fun getFallbackIdentifiers(): AnalyticalIdentifiers = AnalyticalIdentifiers(null, null)
}
