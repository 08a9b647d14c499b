package com.yandex.browser.speech

import com.yandex.yazeka.R

/**
 * The speech API's client of a [SpeechController] (the merged ClidProviderHolder's speech role,
 * moved here with its bodies unchanged): recognition results and errors go to the controller.
 */
class `SpeechController$SpeechApiClient`(@JvmField val controller: SpeechController) {

    fun onError(error: ru.yandex.speechkit.Error) {
        val code = error.code
        val controller = this.controller
        // Code 4 hides the view and shows no error message.
        if (code == 4) {
            controller.mSpeechViewController.hide()
        } else {
            val errorCode = error.code
            var messageId = R.string.bro_common_speech_dialog_error
            // Codes 101, 1–6 and 10 keep the generic message. Codes 7 and 8 mean network, 9 means
            // timeout and 11 means language. Every other code maps to "unrecognized".
            if (errorCode != 101) {
                when (errorCode) {
                    1, 2, 3, 4, 5, 6, 10 -> {}
                    7, 8 -> messageId = R.string.bro_common_speech_dialog_network
                    9 -> messageId = R.string.bro_common_speech_dialog_timeout
                    11 -> messageId = R.string.bro_common_speech_dialog_error_language
                    else -> messageId = R.string.bro_common_speech_dialog_unrecognized
                }
            }
            controller.onSpeechApiError(messageId)
        }
        // This runs on both paths. Clearing it after run means it fires at most once per
        // recognition.
        val recognitionFinishedRunnable = controller.mRecognitionFinishedRunnable
        if (recognitionFinishedRunnable != null) {
            recognitionFinishedRunnable.run()
            controller.mRecognitionFinishedRunnable = null
        }
    }

    fun onResultsReceived(results: List<String>) {
        val controller = this.controller
        // Only the first result is used. An empty list is reported as unrecognized, and the result
        // metric is not logged.
        if (!results.isEmpty()) {
            controller.mVoiceSearchReportManager.logVoiceSearchResult(2)
            val text = results[0]
            val speechControllerDelegate = controller.mSpeechControllerDelegate
            // With no delegate, the recognized text is dropped, but the finished runnable still
            // runs.
            if (speechControllerDelegate != null) {
                speechControllerDelegate.onResult(SpeechControllerParamsProvider(controller, text))
            }
        } else {
            controller.onSpeechApiError(R.string.bro_common_speech_dialog_unrecognized)
        }
        val recognitionFinishedRunnable = controller.mRecognitionFinishedRunnable
        if (recognitionFinishedRunnable != null) {
            recognitionFinishedRunnable.run()
            controller.mRecognitionFinishedRunnable = null
        }
    }
}
