/*
 * Lists the two pairing modes, EZ and AP, which kotlinx.serialization writes by their constant
 * names.
 */
package com.yandex.iot.tuya.activation.js.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class TuyaPairingMode {
    EZ,
    AP
}
