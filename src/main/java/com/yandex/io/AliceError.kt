package com.yandex.io

import ru.yandex.quasar.protobuf.AliceState

/**
 * An error reported by the native Alice capability: its category number read as an
 * AliceState.Error, and its message.
 */
class AliceError(category: Int, @JvmField val message: String) {
    @JvmField
    val code: AliceState.Error = AliceState.Error.fromValue(category) ?: AliceState.Error.ErrorOther

    override fun toString(): String = "AliceError(code=$code, message=$message)"
}
