/*
 * Keeps the page supplied with the list of paired satellite devices. Each call starts a coroutine
 * that forwards every list update to the callback as a DTO. It also starts a second coroutine that
 * loads the list and observes the state of each device in it. Only the forwarding coroutine is
 * kept in observeJob.
 */
package com.yandex.iot.cherry.js.handlers

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.web.domain.JsCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

internal class ObservePairedSatelliteDevicesJsHandler(
    private val uiCoroutineScope: UiCoroutineScope,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val satelliteCapabilities: IotSatelliteCapabilities,
) : VoidWithCallbacksJsHandler {

    private var observeJob: Job? = null

    override fun handle(argument: JsonElement, callback: JsCallback) {
        // Cancelling the previous forwarder first means that when handle is called again, updates
        // reach only the newest callback, not every callback seen so far.
        observeJob?.cancel()
        observeJob = uiCoroutineScope.launch(coroutineDispatchers.io) {
            satelliteCapabilities.pairedSatelliteDevicesUpdates.collect { pairedSatelliteDevices ->
                callback.invoke("observePairedSatelliteDevicesCallback", pairedSatelliteDevices.toPairedSatelliteDevicesDto())
            }
        }

        // Loads the paired devices and keeps the state of each of them observed
        uiCoroutineScope.launch(coroutineDispatchers.io) {
            // Loading is requested before the updates are collected. Both steps run in this one
            // coroutine, so the collection starts only after loadPairedSatelliteDevicesList
            // returns.
            satelliteCapabilities.loadPairedSatelliteDevicesList()
            satelliteCapabilities.pairedSatelliteDevicesUpdates.collect {
                // Here this is the launch scope, so each state observer runs as a child of this
                // coroutine. Every new list emission starts observers for all devices in that
                // list.
                it.forEach { pairedDevice -> pairedDevice.observeSatelliteState.launchIn(this) }
            }
        }
    }
}
