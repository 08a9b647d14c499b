package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.exceptions.NetworkCodeHolder
import com.yandex.pay.core.network.exceptions.NetworkCommonHolder
import com.yandex.pay.core.network.exceptions.NetworkRequestIdHolder
import com.yandex.pay.core.network.request.Request
import kotlin.time.Duration

class BaseRequestsLogger(val metrica: Metrica) {

    fun log(request: Request, response: Result<*>, duration: Duration) {
        // A success sends one event; a request named X gives the event name network_X.
        if (response.isSuccess) {
            val additionalParams = mapOf(
                "event_name" to request.requestName,
                "timestamp" to System.currentTimeMillis().toString(),
                "time_span" to duration.inWholeMilliseconds.toString(),
            )
            metrica.send(RequestEvent("network_" + request.requestName, additionalParams))
        }

        // Non-null only for a failure, so exactly one of the two branches runs per call.
        val error = response.exceptionOrNull()
        if (error != null) {
            // Code, details and request id stay null unless the error implements the matching
            // holder; one error may implement several.
            val code = (error as? NetworkCodeHolder)?.code
            val details = (error as? NetworkCommonHolder)?.details
            val requestId = (error as? NetworkRequestIdHolder)?.requestId
            metrica.sendError(RtmError.Network(request.requestName, duration, code, details, requestId, error))
        }
    }
}
