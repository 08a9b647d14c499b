/*
 * Handles a JS call that starts a satellite OTA update. The decoded payload goes to the satellite
 * capabilities on the IO dispatcher, and the promise completes on its left side with whatever
 * status that call returns. A parse failure instead maps to an ERROR status carrying PARSE_ERROR,
 * so both outcomes use the StartingStatus shape.
 */
package com.yandex.iot.cherry.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaErrorType
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaPayload
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaStatusType
import com.yandex.iot.cherry.js.dto.ota.start.StartingStatus
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.get
import kotlinx.coroutines.launch

class StartSatelliteOtaUpdateJsHandler(
    private val uiCoroutineScope: UiCoroutineScope,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val satelliteCapabilities: IotSatelliteCapabilities
) : AbstractPromiseJsHandler(get(StartOtaPayload.Companion.serializer()), get(StartingStatus.Companion.serializer()), get(StartingStatus.Companion.serializer())) {

    override fun mapParseError(t: Throwable): Any {
        return StartingStatus(StartOtaStatusType.ERROR, StartOtaErrorType.PARSE_ERROR)
    }

    override fun handle(parsed: Any?, promise: Promise) {
        // The base class is built with the StartOtaPayload serializer as its first argument, and
        // this cast relies on it.
        val input = parsed as StartOtaPayload
        uiCoroutineScope.launch(coroutineDispatchers.io) {
            startOtaUpdate(input, promise)
        }
    }

    /** Starts the update that [payload] describes and resolves [promise] with how it started. */
    private suspend fun startOtaUpdate(payload: StartOtaPayload, promise: Promise) {
        // Every status from the capability goes out as Left, error ones included; this method
        // never completes with Right.
        promise.complete(`Either$Left`<Any?, Any?>(satelliteCapabilities.startOtaUpdate(payload)))
    }
}
