package com.yandex.io

import ru.yandex.quasar.protobuf.AliceState

/**
 * Receives the Alice capability's state changes, errors and the end of its speech.
 */
interface AliceCapabilityListener {
    fun onAliceError(error: AliceError)

    fun onAliceStateChanged(aliceState: AliceState)

    fun onAliceTtsCompleted()
}
