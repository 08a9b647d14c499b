/*
 * Bridges a JS cancel-OTA call to IotSatelliteCapabilities.cancelSatelliteOta and hands that
 * call's result to the JS promise.
 */
package com.yandex.iot.cherry.js.handlers

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.cherry.js.dto.ota.cancel.CancelErrorStatus
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import kotlinx.coroutines.launch

/**
 * Codecs 0–2 parse the request as a list of strings, then serialize either a Unit success or a
 * CancelErrorStatus failure.
 */
class CancelSatelliteOtaJsHandler(
    val uiCoroutineScope: UiCoroutineScope,
    val coroutineDispatchers: IotSdkCoroutineDispatchers,
    val satelliteCapabilities: IotSatelliteCapabilities,
) : AbstractPromiseJsHandler(
    SatelliteOtaJsCodec.instance0,
    SatelliteOtaJsCodec.instance1,
    SatelliteOtaJsCodec.instance2
) {
    override fun handle(parsed: Any?, promise: Promise) {
        val dto = parsed as List<String>
        // The call is launched on the io dispatcher within the UI scope, so handle returns before
        // the promise gets any result.
        uiCoroutineScope.launch(coroutineDispatchers.io) {
            satelliteCapabilities.cancelSatelliteOta().handle(promise)
        }
    }

    /**
     * Every parse failure is reported to JS as CancelErrorStatus.UNKNOWN_ERROR, whatever exception
     * caused it.
     */
    override fun mapParseError(e: Throwable): CancelErrorStatus = CancelErrorStatus.UNKNOWN_ERROR
}
