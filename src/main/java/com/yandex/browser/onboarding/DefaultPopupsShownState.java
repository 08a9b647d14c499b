/*
 * Tracks per-popup show state in common preferences, keyed by popup id; a popup counts as shown if
 * either its flag or its counter says so.
 */
package com.yandex.browser.onboarding;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

public final class DefaultPopupsShownState {
    public static int countOfShows(String str) {
        return CommonPreferences.getInt("shown_popup_counter_" + str, 0);
    }

    public static boolean popupShown(String str) {
        return CommonPreferences.getBoolean("shown_popup_" + str, false) || countOfShows(str) > 0;
    }

    public static void setPopupShown(String str) {
        // Only bumps the counter, never the boolean flag; setInt takes the value before the key,
        // so a stored 2 becomes 3.
        CommonPreferences.setInt(countOfShows(str) + 1, "shown_popup_counter_".concat(str));
    }
}
