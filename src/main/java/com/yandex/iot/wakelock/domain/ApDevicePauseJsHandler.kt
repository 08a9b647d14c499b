package com.yandex.iot.wakelock.domain

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractVoidJsHandler
import com.yandex.iot.quasar.domain.js.dto.ApDevicePause
import com.yandex.iot.quasar.domain.js.handlers.JsCodec.Companion.AP_DEVICE_PAUSE_PARSER as PauseJsParser
import com.yandex.quasar.net.QuasarCommunicator
import kotlinx.coroutines.launch

class ApDevicePauseJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val flagConsumer: QuasarCommunicator,
) : AbstractVoidJsHandler(PauseJsParser, 0) {

    /**
     * The cast relies on PauseJsParser output. pauseAccessPoint suspends, so it runs on the UI scope and
     * handle returns immediately.
     */
    override fun handle(data: Any?) {
        val pause = data as ApDevicePause
        coroutineScope.launch {
            flagConsumer.pauseAccessPoint(pause.deviceUrl, pause.duration)
        }
    }
}
