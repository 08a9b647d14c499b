package com.yandex.browser.search;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;

/**
 * The longest query sent to the search engine: COMPLEX_QUERIES_LENGTH's max_query_length, 400 by
 * default.
 */
public final class SearchQueryLimits {
    private SearchQueryLimits() {}

    public static int getMaxQueryLength() {
        return ConfigCore.getParam(Features.COMPLEX_QUERIES_LENGTH, "max_query_length", 400);
    }

    /** Cuts the query to the maximum length; only Yandex search gets the longer limit's cut. */
    public static String trimQuery(String query, boolean isYandexSelected) {
        int maxLength = getMaxQueryLength();
        return isYandexSelected && query.length() > maxLength ? query.substring(0, maxLength) : query;
    }
}
