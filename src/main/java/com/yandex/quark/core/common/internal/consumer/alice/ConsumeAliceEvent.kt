/*
 * Applies an AliceEvent to the interaction controller of a SpeechModeFeatureImpl. Only capability
 * changes and errors update its state. Every event is logged first.
 */
package com.yandex.quark.core.common.internal.consumer.alice

import com.yandex.quark.contracts.internal.alice.AliceEvent
import com.yandex.quark.speechmode.internal.SpeechModeFeatureImpl

internal object ConsumeAliceEvent : (SpeechModeFeatureImpl, AliceEvent) -> Unit {
    override fun invoke(impl: SpeechModeFeatureImpl, event: AliceEvent) {
        impl.logger.debug("SpeechMode", "On alice event $event")
        impl.aliceInteractionController.run {
            // IsReady, ResponseReceived, StateChanged and RequestReceived are accepted and have no
            // effect on state.
            when (event) {
                is AliceEvent.CapabilityStateChanged -> {
                    // Keeps only the speech part of the new capability state.
                    speechState.value = event.newState.speechState
                }

                is AliceEvent.ErrorReceived -> {
                    // Assigning replaces any earlier error, so only the latest one is kept.
                    lastError.value = event.error
                }

                is AliceEvent.IsReady,
                is AliceEvent.ResponseReceived,
                is AliceEvent.StateChanged,
                is AliceEvent.RequestReceived -> Unit
            }
        }
    }
}
