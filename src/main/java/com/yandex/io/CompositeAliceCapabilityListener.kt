package com.yandex.io

import ru.yandex.quasar.protobuf.AliceState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each capability event to every listener it holds, in the order they were added.
 */
class CompositeAliceCapabilityListener : AliceCapabilityListener {
    val aliceCapabilityDelegates: MutableList<AliceCapabilityListener> = CopyOnWriteArrayList()

    override fun onAliceError(error: AliceError) {
        aliceCapabilityDelegates.forEach { it.onAliceError(error) }
    }

    override fun onAliceStateChanged(aliceState: AliceState) {
        aliceCapabilityDelegates.forEach { it.onAliceStateChanged(aliceState) }
    }

    override fun onAliceTtsCompleted() {
        aliceCapabilityDelegates.forEach { it.onAliceTtsCompleted() }
    }
}
