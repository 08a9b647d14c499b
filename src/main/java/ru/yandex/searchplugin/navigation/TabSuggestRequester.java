/*
 * Contract for asking for suggestions, given two flags and a WebSearchSource.
 */
package ru.yandex.searchplugin.navigation;

import com.yandex.browser.search.WebSearchSource;

public interface TabSuggestRequester {
    void requestSuggest(boolean firstFlag, boolean secondFlag, WebSearchSource webSearchSource);
}
