/*
 * Starts observing music state when the JS side calls this handler, and streams every state change
 * back through the given callbacks on the UI coroutine scope.
 */
package com.yandex.iot.music.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.music.js.MusicStateProducer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

class ObserveMusicStateJsHandler(
    private val uiCoroutineScope: UiCoroutineScope,
    private val musicStateProducer: MusicStateProducer
) : VoidWithCallbacksJsHandler {

    private var job: Job? = null

    override fun handle(args: JsonElement, callbacks: (String, JsonElement) -> Unit) {
        // Cancelling the previous job keeps one active observation per handler, so repeated calls
        // do not send duplicate callbacks.
        job?.cancel()

        job = uiCoroutineScope.launch {
            musicStateProducer.observeMusicState(ObserveMusicStateCollector(callbacks))
        }
    }
}
