/*
 * Serializable device connection state; @Keep stops shrinkers from renaming or removing it.
 */
package com.yandex.iot.cherry.js.dto.state

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class DeviceConnectionState {
    CONNECTED,

    DISCONNECTED;
}
