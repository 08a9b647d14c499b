// Stand-in for the RUM reporter, a monitoring service not rebuilt here: it sends nothing.
package com.yandex.pay.data.rum

import com.yandex.pay.core.network.metrica.MetricaEvent
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

/**
 * Stand-in for the RUM (real-user monitoring) reporter, a monitoring service not rebuilt here: it
 * keeps the signed-in uid that reports would carry and sends nothing.
 */
class RumReporterImpl(private val dispatchers: DefaultCoroutineDispatchers) {
    private var currentUid: String? = null

    fun setUid(uid: String?) {
        currentUid = uid
    }

    fun send(reason: MetricaEvent, data: Map<String, String>) = Unit

    fun sendEvent(event: MetricaEvent, data: Map<String, Any>) = Unit
}
