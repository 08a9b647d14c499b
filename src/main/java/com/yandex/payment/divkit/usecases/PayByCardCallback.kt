/*
 * Adapts a payment result callback and a speech recognizer listener onto one producer scope, so a
 * collector reads both kinds of event from a single flow. Payment outcomes are wrapped as Success
 * or Error values, and recognition events become RecognitionState values. Each event goes out with
 * trySend, which does not suspend; if the channel is closed or its buffer is full, the event is
 * dropped instead of throwing. Listener methods with empty bodies emit nothing.
 */
package com.yandex.payment.divkit.usecases

import com.yandex.payment.sdk.core.data.AdditionalPaymentAction
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.`Result$Error` as Error
import com.yandex.payment.sdk.core.data.`Result$Success` as Success
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.smartcamera.multimodal.speech.SpeechKitFacade
import com.yandex.smartcamera.multimodal.speech.SpeechKitFacade.RecognitionState
import kotlinx.coroutines.channels.ProducerScope
import ru.yandex.speechkit.Recognition
import ru.yandex.speechkit.Recognizer
import ru.yandex.speechkit.RecognizerListener
import ru.yandex.speechkit.Track

// Serves both as the payment completion and as the speech recognizer listener,
// forwarding every event into the given producer scope.
class PayByCardCallback(
    private val scope: ProducerScope<Any>,
) : Result<AdditionalPaymentAction, PaymentKitError>, RecognizerListener {

    constructor(scope: ProducerScope<Any>, facade: SpeechKitFacade) : this(scope)

    override fun onFailure(e: PaymentKitError) {
        // The error is wrapped as a value, so the collector receives it as an item and the flow
        // itself does not fail.
        scope.trySend(Error(e))
    }

    override fun onSuccess(result: AdditionalPaymentAction) {
        scope.trySend(Success(result))
    }

    override fun onMusicResults(recognizer: Recognizer, track: Track) {}

    override fun onPartialResults(recognizer: Recognizer, recognition: Recognition, final: Boolean) {
        // Only the best hypothesis text is sent, so each update reaches the collector as a
        // PartialResults value whatever the final flag says.
        val text = recognition.bestResultText
        scope.trySend(RecognitionState.PartialResults(text))
    }

    override fun onPowerUpdated(recognizer: Recognizer, power: Float) {}

    override fun onRecognitionDone(recognizer: Recognizer) {
        // Done only marks the end of recognition; nothing here closes the scope, so the flow stays
        // open.
        scope.trySend(RecognitionState.Done)
    }

    override fun onRecognizerError(recognizer: Recognizer, error: ru.yandex.speechkit.Error) {
        scope.trySend(RecognitionState.Error(error))
    }

    override fun onRecordingBegin(recognizer: Recognizer) {
        scope.trySend(RecognitionState.Recording)
    }

    override fun onRecordingDone(recognizer: Recognizer) {}

    override fun onSpeechDetected(recognizer: Recognizer) {}

    override fun onSpeechEnds(recognizer: Recognizer) {}
}
