/*
 * Handles a JavaScript request to remove a voice print, with its input parsed as a String by codec
 * id 0. handle completes the promise from an IO-dispatched coroutine with Unit wrapped in
 * Either$Left.
 */
package com.yandex.iot.enrollment.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.enrollment.js.VoiceEnrollmentFeature
import com.galraro.cookies.concept.`Either$Left`
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * unitSerializer (id 5) encodes the Unit result, and stringSerializerD (id 6) encodes a String.
 */
class RemoveVoicePrintJsHandler(
        private val voiceEnrollmentFeature: VoiceEnrollmentFeature,
        private val uiCoroutineScope: UiCoroutineScope) :
        AbstractPromiseJsHandler(VoicePrintJsCodec.stringParser, VoicePrintJsCodec.unitSerializer, VoicePrintJsCodec.stringSerializerD) {

    override fun handle(parsed: Any?, resolve: Promise) {
        val callback: (Any) -> Unit = { resolve.complete(`Either$Left`<Any?, Any?>(it)) }
        uiCoroutineScope.launch(Dispatchers.IO) {
            callback(Unit)
        }
    }

    override fun mapParseError(e: Throwable): String = "Parse error"
}
