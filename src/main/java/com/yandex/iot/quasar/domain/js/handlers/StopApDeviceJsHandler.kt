/*
 * Hands the raw JS params to QuasarCommunicator.stopApDevice. The call runs in a coroutine on the
 * UI scope, so handle returns at once and nothing is sent back to the page.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.VoidJsHandler
import com.yandex.quasar.net.QuasarCommunicator
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

internal class StopApDeviceJsHandler(
    val coroutineScope: UiCoroutineScope,
    val quasarCommunicator: QuasarCommunicator,
) : VoidJsHandler {
    override fun handle(params: JsonElement?) {
        coroutineScope.launch {
            quasarCommunicator.stopApDevice(params)
        }
    }
}
