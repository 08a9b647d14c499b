/*
 * A navigation suggestion for history entries that adds no behaviour and passes every constructor
 * argument to NavigationSuggest.
 */
package com.yandex.browser.autocomplete;

public final class HistorySuggest extends NavigationSuggest {

    public HistorySuggest(int type, int subtypes, String contents, String destination,
        String description, boolean canBeDefault) {
        super(type, subtypes, contents, destination, description, canBeDefault);
    }
}
