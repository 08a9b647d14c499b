/*
 * Forwards each change of the search notification preference to the settings-change log, casting
 * the new value to Boolean.
 */
package com.yandex.browser.report;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;

import flex.utils.android.DimensionKt;

public final class SearchNotificationReportManager$PreferenceListener implements PreferenceHolder$ChangeListener {
    @Override
    public final void onChanged(Object value) {
        DimensionKt.logSettingsParamChanged("settings", "search notification", (Boolean) value);
    }
}
