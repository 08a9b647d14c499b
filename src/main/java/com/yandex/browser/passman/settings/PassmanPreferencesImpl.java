/*
 * Holds the PreferencesManager passed to the constructor in a final field and has no behaviour of
 * its own.
 */
package com.yandex.browser.passman.settings;

import com.yandex.browser.preferences.PreferencesManager;

public final class PassmanPreferencesImpl {

    public final PreferencesManager mPreferencesManager;

    public PassmanPreferencesImpl(PreferencesManager preferencesManager) {
        mPreferencesManager = preferencesManager;
    }
}
