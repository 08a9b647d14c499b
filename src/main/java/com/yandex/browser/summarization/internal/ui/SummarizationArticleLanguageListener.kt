/*
 * Handles a summary language pick by moving the shared state model to RELOADING and keeping the
 * data type and log data of its current value.
 */
package com.yandex.browser.summarization.internal.ui

import com.yandex.browser.summarization.data.model.SummarizationLanguage
import com.yandex.browser.summarization.data.model.SummarizationStateModel

internal class SummarizationArticleLanguageListener(private val controller: SummarizationArticleViewController) : (@ParameterName(name = "language") SummarizationLanguage) -> Unit {
    override fun invoke(language: SummarizationLanguage) {
        with(controller) {
            val liveData = stateModel._liveData
            // Both !! reads expect the live data to already hold a state; if it holds none, this
            // throws a NullPointerException before any transition.
            stateModel.doTransition(
                SummarizationStateModel.UiState.RELOADING,
                type = liveData.value!!.dataType,
                logData = liveData.value!!.logData
            )
        }
    }
}
