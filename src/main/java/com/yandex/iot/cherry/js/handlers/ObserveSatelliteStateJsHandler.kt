/*
 * Streams the current satellite's state to the page. Each call restarts a single IO coroutine,
 * which collects the state flow and passes each value to the callback as a DTO.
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

internal class ObserveSatelliteStateJsHandler(
    private val uiCoroutineScope: UiCoroutineScope,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val satelliteCapabilities: IotSatelliteCapabilities,
) : VoidWithCallbacksJsHandler {

    private var job: Job? = null

    override fun handle(argument: JsonElement, callback: JsCallback) {
        job?.cancel()
        job = uiCoroutineScope.launch(coroutineDispatchers.io) {
            // currentSatelliteState is read once, when the coroutine starts. If it is null,
            // nothing is collected and the callback is never invoked. Later changes to that
            // property are not picked up.
            satelliteCapabilities.currentSatelliteState?.observeSatelliteState
                ?.collect { callback.invoke("observeSatelliteStateCallback", it.toSatelliteStateDto()) }
        }
    }
}
