/*
 * Adds a search_source parameter to a URI only when Yandex search is selected and the URI does not
 * already carry one, so an existing source is never replaced.
 */
package com.yandex.browser.search;

import android.net.Uri;

import java.util.Set;

public final class QuerySourceParamAppender {

    public final SearchEnginesManagerWrapper mSearchEnginesManager;

    public QuerySourceParamAppender(SearchEnginesManagerWrapper searchEnginesManagerWrapper) {
        mSearchEnginesManager = searchEnginesManagerWrapper;
    }

    public final Uri appendCustomSearchSource(Uri uri, PredefinedWebSearchSource predefinedWebSearchSource) {
        if (!mSearchEnginesManager.isYandexSearchSelected()) {
            return uri;
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        String str = "search_source";
        if (queryParameterNames.contains(str)) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter(str, predefinedWebSearchSource.value).build();
    }
}
