/*
 * Bridges a JavaScript promise call to voiceprint enrollment. The parsed string argument is passed
 * to startVoicePrint inside a coroutine on the UI scope. The outcome completes the promise as
 * Left(Unit) on success or as Right with an error on failure. The stored job lets a second call be
 * refused while the first is still running.
 */
package com.yandex.iot.enrollment.js.handlers

import com.galraro.cookies.concept.Either
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.enrollment.js.VoiceEnrollmentFeature
import com.yandex.iot.enrollment.js.VoiceprintError
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

class StartVoicePrintEnrollmentJsHandler(
    private val voiceEnrollmentFeature: VoiceEnrollmentFeature,
    private val uiCoroutineScope: UiCoroutineScope
) : AbstractPromiseJsHandler(VoicePrintJsCodec.stringParser, VoicePrintJsCodec.unitSerializer, VoicePrintJsCodec.voiceprintErrorSerializer) {

    /**
     * Holds the last launched enrollment. It is checked on each call, and a call that is refused
     * leaves it unchanged.
     */
    private var job: Job? = null

    override fun handle(parsed: Any?, completionCallback: Promise) {
        // The cast relies on the string parser given to the base class, so any other value would
        // throw here.
        val argument = parsed as String
        val activeJob = job
        // If the job is null or has already finished, the call falls through and launches a new
        // enrollment.
        if (activeJob?.isActive == true) {
            // Only one enrollment may run at a time
            completionCallback.complete(`Either$Right`<Any?, Any?>(VoiceprintError.AlreadyStarted))
        } else {
            job = uiCoroutineScope.launch {
                voiceEnrollmentFeature.startVoicePrint(argument).apply {
                    onSuccess {
                        completionCallback.complete(`Either$Left`<Any?, Any?>(Unit))
                    }
                    onFailure {
                        // A cancelled run returns without completing the promise, so the
                        // JavaScript side receives no result.
                        if (it is CancellationException) return@launch
                        completionCallback.complete(`Either$Right`<Any?, Any?>(VoiceprintError.UnknownError))
                    }
                }
            }
        }
    }

    /**
     * Any failure to parse the argument is reported to JavaScript as UnknownError.
     */
    override fun mapParseError(t: Throwable): VoiceprintError = VoiceprintError.UnknownError

}
