/*
 * Asks IotSatelliteCapabilities whether updates exist for one satellite device and passes the
 * outcome to the JS promise. The request arrives as a SatelliteDeviceInfo decoded by codec 3.
 * Codec 4 writes a success as OtaInfo, and codec 5 writes a failure as CheckUpdatesError. The
 * capability call runs on the io dispatcher, so handle returns at once.
 */
package com.yandex.iot.cherry.js.handlers

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.cherry.js.dto.ota.check.CheckUpdatesError
import com.yandex.iot.cherry.js.dto.ota.check.OtaInfo
import com.yandex.iot.cherry.js.dto.ota.check.SatelliteDeviceInfo
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import kotlinx.coroutines.launch

class CheckSatelliteUpdatesJsHandler(
    val uiCoroutineScope: UiCoroutineScope,
    val coroutineDispatchers: IotSdkCoroutineDispatchers,
    val satelliteCapabilities: IotSatelliteCapabilities,
) : AbstractPromiseJsHandler(
    SatelliteOtaJsCodec.instance3,
    SatelliteOtaJsCodec.instance4,
    SatelliteOtaJsCodec.instance5
) {
    override fun handle(parsed: Any?, promise: Promise) {
        // The cast holds because instance3 decodes into SatelliteDeviceInfo; only deviceId is
        // passed on.
        val dto = parsed as SatelliteDeviceInfo
        uiCoroutineScope.launch(coroutineDispatchers.io) {
            satelliteCapabilities.checkSatelliteUpdates(deviceId = dto.deviceId).handle(promise)
        }
    }

    /**
     * Parse errors become UNKNOWN_ERROR regardless of the exception.
     */
    override fun mapParseError(e: Throwable): CheckUpdatesError = CheckUpdatesError.UNKNOWN_ERROR
}
