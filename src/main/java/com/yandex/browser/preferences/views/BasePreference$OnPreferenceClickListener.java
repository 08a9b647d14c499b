/*
 * Callback that is told which preference was clicked, receiving the preference itself.
 */
package com.yandex.browser.preferences.views;

public interface BasePreference$OnPreferenceClickListener {
    void onPreferenceClick(BasePreference pref);
}
