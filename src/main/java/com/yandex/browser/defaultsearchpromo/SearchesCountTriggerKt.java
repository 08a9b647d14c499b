/*
 * Reads two integer parameters of the default-search-promo-on-SERP feature once, at class
 * initialisation, and exposes them as constants.
 */
package com.yandex.browser.defaultsearchpromo;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;

public abstract class SearchesCountTriggerKt {
    public static final int MINIMUM_HISTORY_DURATION;
    public static final int MINIMUM_SEARCHES_THRESHOLD;

    static {
        // Throws NullPointerException here if the feature constant is null, before any parameter
        // lookup.
        Features.DEFAULT_SEARCH_PROMO_ON_SERP.getClass();
        // As static finals, both values are fixed once the class is loaded, so later config
        // changes are not seen through these fields.
        MINIMUM_HISTORY_DURATION = ConfigCore.getParam_kN8jCws(Features.DEFAULT_SEARCH_PROMO_ON_SERP, "minimum_history_duration", 0);
        MINIMUM_SEARCHES_THRESHOLD = ConfigCore.getParam_kN8jCws(Features.DEFAULT_SEARCH_PROMO_ON_SERP, "minimum_searches_threshold", 0);
    }
}
