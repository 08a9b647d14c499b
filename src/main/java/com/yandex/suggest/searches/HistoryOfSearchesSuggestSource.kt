/*
 * Answers each suggest request with either one history-of-searches navigation suggest or an empty
 * result. getSuggestsAsync checks a feature flag and a stored user preference. When both are true,
 * it builds a single suggest pointing at a tab-list deep link, wraps it in a one-group
 * SuggestsContainer and hands that to the listener. In both branches the listener gets
 * onResultReady and then onFinish. The query and the integer argument are never read, so the
 * result does not depend on what was typed.
 */
package com.yandex.suggest.searches

import android.content.res.Resources
import android.net.Uri

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.tabgroups.history.HistoryOfSearchesInSuggestPreference
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.AsyncSuggestSource
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DataForLog
import com.yandex.yazeka.R

class HistoryOfSearchesSuggestSource(val resources: Resources, val historyOfSearchesPreference: HistoryOfSearchesInSuggestPreference?) : AsyncSuggestSource() {
    override fun getType(): String {
        return HISTORY_OF_SEARCHES_SOURCE_TYPE
    }

    /**
     * There is nothing to cancel, because getSuggestsAsync calls the listener directly before it
     * returns and leaves no pending work.
     */
    override fun unsubscribe() {

    }

    override fun getSuggestsAsync(query: String?, i: Int, suggestsSourceListener: SuggestsSourceListener) {
        // The preference is dereferenced with !!, so a null preference throws only when the flag
        // is on. With the flag off, && short-circuits and null is never touched.
        if (ConfigCore.getParam_gJ3kvFI(Features.HISTORY_OF_SEARCHES, "nav_in_suggest", false) &&
                historyOfSearchesPreference!!.preferenceManager.historyOfSearchesInSuggest.retrieve() as Boolean) {
            //show suggest
            val historySuggest = HistoryOfSearchesSuggest(
                    resources.getString(R.string.suggest_history_of_searches_title),
                    "", 1.0,
                    HISTORY_OF_SEARCHES_URL,
                    Uri.parse(HISTORY_OF_SEARCHES_URL),
                    null, null,
                    HISTORY_OF_SEARCHES_SERVER_SOURCE,
                    HISTORY_OF_SEARCHES_SOURCE_TYPE,
                    DataForLog("nav", HISTORY_OF_SEARCHES_SOURCE_TYPE, "local"),
                    null, -1,
                    BaseSuggest.STR_UNIQUE_ID_UNKNOWN, false, false
            )
            // The builder is keyed by the same server source string that the suggest carries, and
            // the suggest must be added between startGroup and endGroup to land in the group.
            val historyOfSearchesGroupBuilder = SuggestsContainer
                .Builder(HISTORY_OF_SEARCHES_SERVER_SOURCE)
                .startGroup()
            historyOfSearchesGroupBuilder.addSuggest(historySuggest)
            val historyOfSearchescontainer = historyOfSearchesGroupBuilder
                .endGroup()
                .build()
            // The second argument to SuggestsSourceResult is null here, while the empty branch
            // uses the factory instead.
            suggestsSourceListener.onResultReady(SuggestsSourceResult(historyOfSearchescontainer, null))
            suggestsSourceListener.onFinish()
        } else {
            suggestsSourceListener.onResultReady(SuggestsSourceResult.createEmptyResult(HISTORY_OF_SEARCHES_SOURCE_TYPE))
            suggestsSourceListener.onFinish()
        }
    }

    companion object {
        private const val HISTORY_OF_SEARCHES_URL = "tab-list://?action=open&screen=history_of_searches"
        private const val HISTORY_OF_SEARCHES_SERVER_SOURCE = "History_of_searches"
        private const val HISTORY_OF_SEARCHES_SOURCE_TYPE = "History_of_searches"
    }
}
