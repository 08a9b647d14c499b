package com.yandex.browser.preferences.websitenotifications;

import com.yandex.browser.preferences.dynamic.BooleanPreferenceItem;

/**
 * Told when the user toggles the switch of a boolean preference item.
 */
public interface OnBooleanPreferenceChangedListener {
    void onCheckedChanged(BooleanPreferenceItem item, boolean isChecked);
}
