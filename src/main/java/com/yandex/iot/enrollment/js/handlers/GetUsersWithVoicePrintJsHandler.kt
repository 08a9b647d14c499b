package com.yandex.iot.enrollment.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.enrollment.js.UsersWithVoicePrint
import com.yandex.iot.enrollment.js.VoiceEnrollmentFeature
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetUsersWithVoicePrintJsHandler(
        private val voiceEnrollmentFeature: VoiceEnrollmentFeature,
        private val uiCoroutineScope: UiCoroutineScope,
        parsers: JsParsers) :
        AbstractPromiseJsHandler<Unit, UsersWithVoicePrint, String>(parsers.unitParser, VoicePrintJsCodec.usersSerializer, VoicePrintJsCodec.stringSerializer) {

    /**
     * The callback runs on Dispatchers.IO, not the UI thread, and always receives an empty id
     * list.
     */
    override fun handle(data: Unit, callback: (Any) -> Unit) {
        uiCoroutineScope.launch(Dispatchers.IO) {
            callback(UsersWithVoicePrint(emptyList()))
        }
    }

    /**
     * Every parse failure gives the same text, dropping the exception's details.
     */
    override fun mapParseError(e: Throwable): String = "Parse error"
}
