/*
 * Logs a "search_request" service event for a URL load when the load carries a non-empty search
 * query or its target is recognised as a search URL, passing the load's source along.
 */
package com.yandex.browser.tabs.search;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.report.realtime.RedirLogReporter;

public abstract class SearchRequestRtReporter {

    public static void onLoadUrl(LoadUriParams params) {
        final String searchQuery = params.mSearchQuery;
        final boolean containSearchQuery = searchQuery != null && searchQuery.length() != 0;
        // Either condition is enough, so the URL check runs only when the query is null or empty;
        // a non-search load with no query logs nothing.
        if (!containSearchQuery && !UrlUtils.isYandexSearchUrl(params.mTarget.toString())) return;

        RedirLogReporter.logServiceEvent(
                "browser", "search_request", params.mSource);
    }
}
