/*
 * Wraps an online speech recognizer as a cold Flow of recognition states, and runs an injected
 * initializer when used as a voice search execution strategy. Each collection of start() builds
 * its own recognizer, whose listener emits Recording, PartialResults, Done or Error. Done and
 * Error close the flow. Idle is never emitted by this code.
 */
package com.yandex.smartcamera.multimodal.speech

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.yandex.searchplugin.morda.standalone.voicesearch.strategy.VoiceSearchExecutionStrategy
import ru.yandex.speechkit.Language
import ru.yandex.speechkit.OnlineModel
import ru.yandex.speechkit.OnlineRecognizer
import ru.yandex.speechkit.Recognition
import ru.yandex.speechkit.Recognizer
import ru.yandex.speechkit.RecognizerListener
import ru.yandex.speechkit.Track

/**
 * start() does not call speechKitInitializer itself; only execute() runs it.
 */
class SpeechKitFacade(val speechKitInitializer: () -> Unit) : VoiceSearchExecutionStrategy {

    override fun execute() {
        speechKitInitializer()
    }

    sealed interface RecognitionState {
        data object Idle : RecognitionState
        data object Recording : RecognitionState
        data class PartialResults(val text: String) : RecognitionState
        data object Done : RecognitionState
        data class Error(val error: ru.yandex.speechkit.Error) : RecognitionState
    }

    /**
     * Nothing records until the flow is collected.
     */
    fun start(): Flow<RecognitionState> = callbackFlow {
        // Forwards recognizer callbacks into the flow's channel
        val recognitionListener = object : RecognizerListener {
            override fun onRecordingBegin(recognizer: Recognizer) {
                // trySend does not suspend; if the channel rejects a value, that value is dropped
                // silently.
                trySend(RecognitionState.Recording)
            }

            override fun onSpeechDetected(recognizer: Recognizer) {}

            override fun onSpeechEnds(recognizer: Recognizer) {}

            override fun onRecordingDone(recognizer: Recognizer) {}

            override fun onPowerUpdated(recognizer: Recognizer, power: Float) {}

            override fun onPartialResults(recognizer: Recognizer, results: Recognition, endOfUtterance: Boolean) {
                // Only the best hypothesis text is forwarded and endOfUtterance is ignored, so
                // completion is signalled solely by onRecognitionDone.
                trySend(RecognitionState.PartialResults(results.bestResultText))
            }

            override fun onRecognitionDone(recognizer: Recognizer) {
                trySend(RecognitionState.Done)
                close()
            }

            override fun onRecognizerError(recognizer: Recognizer, error: ru.yandex.speechkit.Error) {
                // The error arrives as a value, not a thrown exception, and close() then ends
                // collection normally.
                trySend(RecognitionState.Error(error))
                close()
            }

            override fun onMusicResults(recognizer: Recognizer, track: Track) {}
        }

        val recognizer = OnlineRecognizer.Builder(
            Language.RUSSIAN,
            OnlineModel.QUERIES,
            recognitionListener
        )
            .setFinishAfterFirstUtterance(true)
            .setEnablePunctuation(true)
            .setEnableCapitalization(true)
            .build()

        recognizer.startRecording()

        // Suspends until close() or collector cancellation, then cancels the recognizer, including
        // after Done or Error.
        awaitClose {
            recognizer.cancel()
        }
    }
}
