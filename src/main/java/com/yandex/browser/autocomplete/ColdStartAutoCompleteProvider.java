/*
 * Supplies autocomplete results from the cold start state: each start call with a controller set
 * produces exactly one search suggestion, built from the typed text and the search engine held in
 * that state, and delivers it to the controller before returning. The delete and reset operations
 * do nothing, and without a controller start returns before building anything.
 */
package com.yandex.browser.autocomplete;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.autocomplete.source.browser.SsdkBrowserAutoCompleteListener;
import com.yandex.browser.coldstart.ColdStartState;
import com.yandex.browser.coldstart.ColdStartStateHolder;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

import java.util.Iterator;

public final class ColdStartAutoCompleteProvider implements AutoCompleteProvider {
    public AutoCompleteController mAutoCompleteController;
    public final YandexBrowserMainActivity mContext;
    public final ColdStartStateHolder mColdStartStateHolder;

    public ColdStartAutoCompleteProvider(ColdStartStateHolder coldStartStateHolder,
                                         YandexBrowserMainActivity context) {
        this.mColdStartStateHolder = coldStartStateHolder;
        this.mContext = context;
    }

    @Override
    public final void deleteMatch(int index) { }

    @Override
    public final void deleteMatchByQuery(String query) { }

    @Override
    public final void reset() { }

    @Override
    public final void setController(AutoCompleteController controller) {
        this.mAutoCompleteController = controller;
    }

    @Override
    public final void start(int cursorPosition, String text, String fillIntoEdit, String selectionStart) {
        if (this.mAutoCompleteController == null) {
            return;
        }
        // The state is read on every call, so a change to the holder's engine shows up in the next
        // suggestion.
        ColdStartState state = this.mColdStartStateHolder.mColdStartState;
        String suggest;
        // Engine code 15 selects a fixed resource string; any other code formats the alternative
        // string with the engine name as its only argument.
        if (state.mSearchEngineCode == 15) {
            suggest = this.mContext.getString(R.string.bro_cold_start_search_on_yandex);
        } else {
            Object[] formatArgs = new Object[1];
            formatArgs[0] = state.mSearchEngineName;
            suggest = String.format(this.mContext.getString(R.string.bro_cold_start_search_on_alternative), formatArgs);
        }
        int[] emptyIndexes = ColdStartSearchSuggest.HIGHLIGHT_INDEXES;
        // The typed text serves as both contents and fill-into-edit, with match type 6, rank 0, no
        // destination URL, and the chosen string as description.
        ColdStartSearchSuggest searchSuggest = new ColdStartSearchSuggest(text, 6, text, emptyIndexes, 0, null, suggest, false, null, false);
        SearchSuggest[] matches = new SearchSuggest[1];
        matches[0] = searchSuggest;
        this.mAutoCompleteController.onAutoCompleteSuggestions(this, matches, true);
        Iterator it = this.mAutoCompleteController.mListeners.iterator();
        while (it.hasNext()) {
            SsdkBrowserAutoCompleteListener listener = (SsdkBrowserAutoCompleteListener) it.next();
            Config.isBrowser();
        }
    }
}
