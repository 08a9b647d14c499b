package com.yandex.io

import androidx.annotation.Keep

/**
 * Passes the native SDK's telemetry events on to the app's Telemetry.
 */
@Keep
class JniTelemetry private constructor(private val telemetry: Telemetry) {
    companion object {
        @JvmStatic
        fun create(telemetry: Telemetry): JniTelemetry = JniTelemetry(telemetry)
    }

    // Called from native code
    @Keep
    fun sendEvent(name: String, value: String) {
        telemetry.sendEvent(name, value)
    }
}
