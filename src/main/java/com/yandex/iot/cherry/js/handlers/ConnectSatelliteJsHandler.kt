/*
 * Starts a satellite connection from JS without a promise. The raw JSON element goes to
 * connectSatellite without being parsed, and the result is routed to the callbacks hub.
 */
package com.yandex.iot.cherry.js.handlers

import android.app.Activity
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.JsCallbacks
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

class ConnectSatelliteJsHandler(
    val uiCoroutineScope: UiCoroutineScope,
    val coroutineDispatchers: IotSdkCoroutineDispatchers,
    val satelliteCapabilities: IotSatelliteCapabilities,
    parsers: IotJsParsers,
    activity: Activity,
) : VoidWithCallbacksJsHandler {
    override fun handle(element: JsonElement, callbacksHub: JsCallbacks) {
        // Launched on the io dispatcher, so handle returns immediately and the callbacks fire
        // later.
        uiCoroutineScope.launch(coroutineDispatchers.io) {
            satelliteCapabilities.connectSatellite(element).handle(callbacksHub)
        }
    }
}
