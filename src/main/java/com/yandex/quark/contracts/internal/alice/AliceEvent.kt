/*
 * Defines the closed set of events Alice can emit: state and capability changes, a received
 * request or response, an error, and a readiness signal.
 */
package com.yandex.quark.contracts.internal.alice

import com.yandex.quark.alice.AliceCapabilityState
import com.yandex.quark.alice.AliceRequest
import com.yandex.quark.alice.AliceResponse
import com.yandex.quark.alice.AliceState
import com.yandex.quark.errors.QuarkError

sealed interface AliceEvent {
    data class StateChanged(val newState: AliceState) :
        AliceEvent

    data class CapabilityStateChanged(val newState: AliceCapabilityState) :
        AliceEvent

    data class RequestReceived(val request: AliceRequest) :
        AliceEvent

    data class ResponseReceived(val response: AliceResponse) :
        AliceEvent

    data class ErrorReceived(val error: QuarkError) :
        AliceEvent

    /**
     * A singleton, because readiness carries no data.
     */
    object IsReady : AliceEvent
}
