/*
 * Answers a JavaScript promise request for users with a voice print. handle launches a coroutine
 * on Dispatchers.IO in the UI coroutine scope. The coroutine completes the promise with a
 * Left-wrapped UsersWithVoicePrint holding an empty list, so handle returns before the promise is
 * resolved.
 */
package com.yandex.iot.enrollment.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.enrollment.js.UsersWithVoicePrint
import com.yandex.iot.enrollment.js.VoiceEnrollmentFeature
import com.galraro.cookies.concept.`Either$Left`
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.Promise
import com.yandex.iot.js.IotJsParsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetUsersWithVoicePrintJsHandler(
        private val voiceEnrollmentFeature: VoiceEnrollmentFeature,
        private val uiCoroutineScope: UiCoroutineScope,
        parsers: IotJsParsers) :
        AbstractPromiseJsHandler(parsers.unitParser as JsParser, VoicePrintJsCodec.usersSerializer, VoicePrintJsCodec.stringSerializer) {

    override fun handle(parsed: Any?, resolve: Promise) {
        val callback: (Any) -> Unit = { resolve.complete(`Either$Left`<Any?, Any?>(it)) }
        uiCoroutineScope.launch(Dispatchers.IO) {
            callback(UsersWithVoicePrint(emptyList()))
        }
    }

    /**
     * Every parse failure maps to the same message, and the exception is not inspected.
     */
    override fun mapParseError(e: Throwable): String = "Parse error"
}
