/*
 * Answers a JS call with the satellite's OTA update state. The state is fetched once on the IO
 * dispatcher and sent through the callback as a DTO, so each call yields one value.
 */
package com.yandex.iot.cherry.js.handlers

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.web.domain.JsCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

internal class ObserveSatelliteOtaJsHandler(
    private val uiCoroutineScope: UiCoroutineScope,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val satelliteCapabilities: IotSatelliteCapabilities,
) : VoidWithCallbacksJsHandler {

    private var job: Job? = null

    override fun handle(argument: JsonElement, callback: JsCallback) {
        // A new call cancels any check still pending. The earlier callback then gets no result,
        // and only the latest call is answered.
        job?.cancel()
        job = uiCoroutineScope.launch(coroutineDispatchers.io) {
            callback.invoke(
                "observeSatelliteOtaCallback",
                satelliteCapabilities.checkSatelliteUpdateState().toOtaStateDto()
            )
        }
    }
}
