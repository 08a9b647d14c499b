/*
 * No-argument callback fired when a preference is clicked.
 */
package com.yandex.browser.preferences.next;

public interface PreferenceController$OnPreferenceClickListener {
    void onPreferenceClick();
}
