/*
 * Receives Alice listener and ready callbacks and turns each one into an AliceEvent value. Every
 * override passes that event to notifyAll, which it inherits from BaseConsumerRegistry. With the
 * default function, ConsumeAliceEvent applies each event to a SpeechModeFeatureImpl. Because
 * events are passed as values, the consumer handles them in a single when block, not through five
 * separate callbacks.
 */
package com.yandex.quark.core.common.internal.consumer.alice

import com.yandex.quark.alice.AliceCapabilityState
import com.yandex.quark.alice.AliceListener
import com.yandex.quark.alice.AliceReadyListener
import com.yandex.quark.alice.AliceResponse
import com.yandex.quark.alice.AliceState
import com.yandex.quark.contracts.internal.alice.AliceEvent
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.speechmode.internal.SpeechModeFeatureImpl

internal class AliceEventConsumerRegistry(
    name: String,
    function: (SpeechModeFeatureImpl, AliceEvent) -> Unit = ConsumeAliceEvent,
    cache: ReplayCache,
) : BaseConsumerRegistry(name, function, cache), AliceListener,
    AliceReadyListener {
    override fun onAliceCapabilityStateChanged(state: AliceCapabilityState) {
        notifyAll(AliceEvent.CapabilityStateChanged(state))
    }

    override fun onAliceError(e: QuarkError) {
        notifyAll(AliceEvent.ErrorReceived(e))
    }

    /**
     * IsReady is a single object with no payload, so every ready callback sends the same value.
     */
    override fun onAliceReady() {
        notifyAll(AliceEvent.IsReady)
    }


    override fun onAliceResponse(response: AliceResponse) {
        notifyAll(AliceEvent.ResponseReceived(response))
    }

    override fun onAliceStateChanged(state: AliceState) {
        notifyAll(AliceEvent.StateChanged(state))
    }
}
