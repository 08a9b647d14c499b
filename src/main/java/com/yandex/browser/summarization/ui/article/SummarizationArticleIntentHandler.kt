/*
 * Routes an incoming intent by its data URI: intents whose scheme is not summarization are refused
 * with false, the open host shows the article through the shared state model, and any other host
 * is still consumed.
 */
package com.yandex.browser.summarization.ui.article

import android.content.Intent

import androidx.room.util.DBUtilApp

import com.yandex.browser.summarization.data.model.SummarizationStateModel.DataType
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel

/**
 * Обрабатывает внешние интенты.
 */
internal class SummarizationArticleIntentHandler(
    private val stateModel: SummarizationStateInternalModel
) {
    /**
     * Обработать переданный интент.
     */
    fun handleIntent(intent: Intent?): Boolean {
        // A null intent or one without a data URI fails this check, so the null-safe reads below
        // only run for claimed intents.
        val isSummarizationIntent = (intent?.data != null && intent.data?.scheme == SCHEME)
        if (!isSummarizationIntent) {
            return false
        }
        when (intent?.data?.host) {
            HOST_OPEN_NOTIFICATION -> stateModel.show(DataType.ARTICLE, TRIGGER_OPEN_BY_NOTIFICATION)
            // Unsupported host.
            else -> if (!DBUtilApp.assertsAreIgnored()) {
                intent?.data?.host
            }
        }
        // True is returned for unsupported hosts as well, so callers treat every
        // summarization-scheme intent as handled.
        return true
    }

    private companion object {
        private const val SCHEME = "summarization"
        private const val HOST_OPEN_NOTIFICATION = "open"
        private const val TRIGGER_OPEN_BY_NOTIFICATION = 1
    }
}
