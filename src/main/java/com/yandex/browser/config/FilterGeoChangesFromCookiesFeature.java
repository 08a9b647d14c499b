/*
 * Declares a feature with a whitelist string of two space-separated paths and a filter_only_reset
 * flag that defaults to true.
 */
package com.yandex.browser.config;

public final class FilterGeoChangesFromCookiesFeature extends Feature {
    public FilterGeoChangesFromCookiesFeature(String str) {
        super(str);
        setParams(new Feature$StringParam("param_path_white_list", "/tune/geo/ /tune/geo"), new Feature$BooleanParam("filter_only_reset", true));
    }

    static {
        // Runs when the class loads, registering a feature with the identifier stub in
        // Feature.sAllFeatures with the DISABLED default state.
        new FilterGeoChangesFromCookiesFeature("stub").setEnabledByDefault(DefaultStates.DISABLED);
    }
}
