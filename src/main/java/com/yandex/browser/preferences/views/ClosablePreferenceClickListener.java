/*
 * Click listener that accepts any preference click and does nothing with it.
 */
package com.yandex.browser.preferences.views;

public final class ClosablePreferenceClickListener implements BasePreference$OnPreferenceClickListener {

    @Override
    public final void onPreferenceClick(BasePreference pref) {}
}
