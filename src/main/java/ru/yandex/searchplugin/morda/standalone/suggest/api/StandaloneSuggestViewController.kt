/*
 * Declares the operations for a standalone suggest view: showing and hiding it, setting its query,
 * handling orientation changes, exposing omnibox mode and attachment state, and starting text or
 * voice searches.
 */
package ru.yandex.searchplugin.morda.standalone.suggest.api

import com.yandex.android.websearch.MobsearchSearchContext
import com.yandex.android.websearch.QueryArgs
import com.yandex.android.websearch.QuerySource
import com.yandex.browser.search.ReasoningState
import com.yandex.browser.search.WebSearchSource
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState
import com.yandex.suggest.omnibox.modes.OmniboxModesState

interface StandaloneSuggestViewController {

    /**
     * Every parameter has a default, so this can be called with no arguments; state defaults to
     * ReasoningState.NONE and the others to null.
     */
    fun showSuggest(query: String? = null, mobsearchSearchContext: MobsearchSearchContext? = null, source: WebSearchSource? = null, state: ReasoningState = ReasoningState.NONE)
    fun updateEditTextOverlay(show: Boolean)

    fun hideSuggest(text: String): Boolean
    fun hideSuggestWithReset(): Boolean
    fun onOrientationChanged(orientation: Int)
    fun setQuery(query: String, querySource: QuerySource)
    fun isSuggestShown(): Boolean

    fun updateActionButtonStyle()

    /**
     * Both states are nullable, so callers must handle their absence.
     */
    val omniboxModesState: OmniboxModesState?
    val omniboxAttachmentState: OmniboxAttachmentState?

    fun onVoiceSearchCancelled()
    fun requestSearch(queryArgs: QueryArgs, webSearchSource: WebSearchSource?)
    fun requestVoiceSearch(flag: Boolean, source: WebSearchSource)
    fun requestVoiceSearchFromDeeplink()
}
