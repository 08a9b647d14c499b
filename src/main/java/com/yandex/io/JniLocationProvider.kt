package com.yandex.io

import androidx.annotation.Keep
import ru.yandex.alice.megamind.protos.common.TLocation

/**
 * Hands the device's location and time zone to the native SDK.
 */
@Keep
class JniLocationProvider {
    fun setLocation(location: TLocation) {
        nativeSetLocation(location.encode())
    }

    fun setTimezone(timezone: String, offset: Int) {
        nativeSetTimezone(timezone, offset)
    }

    private external fun nativeSetLocation(location: ByteArray)
    private external fun nativeSetTimezone(timezone: String, offset: Int)
}
