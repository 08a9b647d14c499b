/*
 * Mirrors the Alice capability's state reports into the shared IOStateHolder and passes each real
 * change on to that holder's listeners; the error and TTS-completion callbacks do nothing.
 */
package com.yandex.alice.io.engine

import com.yandex.io.AliceCapabilityListener
import com.yandex.io.AliceError
import ru.yandex.alice.protos.data.eventsource.TEventSource
import ru.yandex.quasar.protobuf.AliceState

internal class IOCapabilityListener(private val dependencies: IODependencies) :
    AliceCapabilityListener {

    override fun onAliceError(e: AliceError) {
    }

    override fun onAliceStateChanged(state: AliceState) {
        val isMusicEvent = state.event_source?.let {
            it.Type == TEventSource.EType.Music
        } ?: false
        // A report without a state is dropped, so the held state stays as it was and no listener
        // is called.
        val stateValue = state.state ?: return
        val stateHolder = dependencies.stateHolder
        // A LISTENING state from a music event source is stored as SHAZAM, so a later plain
        // LISTENING counts as a change and is reported.
        val newState = if (isMusicEvent && stateValue == AliceState.State.LISTENING) {
            AliceState.State.SHAZAM
        } else {
            stateValue
        }
        if (stateHolder.state != newState) {
            stateHolder.state = newState
            for (observer in stateHolder.listeners) {
                observer.onStateChanged(newState)
            }
        }
    }

    override fun onAliceTtsCompleted() {
    }
}
