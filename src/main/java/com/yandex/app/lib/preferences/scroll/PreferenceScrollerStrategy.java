/*
 * Strategy naming the preference an Intent asks to scroll to, its key, and the after-scroll
 * action.
 */
package com.yandex.app.lib.preferences.scroll;

import android.content.Intent;

import androidx.preference.Preference;

public interface PreferenceScrollerStrategy {
    int preferenceToScrollFromIntent(Intent intent);

    Integer getPreferenceKey(int preference);

    void doAfterScroll(Intent intent, Preference preference);
}
