/*
 * Holds a PreferencesManager in a public final field for callers to read, and has no logic of its
 * own.
 */
package com.yandex.browser.aichat.promo;

import com.yandex.browser.preferences.PreferencesManager;

public final class SearchAppAiChatAliceEnabledInSettingsStatus {
    public final PreferencesManager preferencesManager;

    public SearchAppAiChatAliceEnabledInSettingsStatus(PreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }
}
