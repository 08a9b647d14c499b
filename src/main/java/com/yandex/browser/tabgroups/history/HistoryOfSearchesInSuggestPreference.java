/*
 * Stores the PreferencesManager passed to its constructor; the class has no other state or
 * behavior.
 */
package com.yandex.browser.tabgroups.history;

import com.yandex.browser.preferences.PreferencesManager;

public final class HistoryOfSearchesInSuggestPreference {

    public final PreferencesManager preferenceManager;

    public HistoryOfSearchesInSuggestPreference(PreferencesManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }
}
