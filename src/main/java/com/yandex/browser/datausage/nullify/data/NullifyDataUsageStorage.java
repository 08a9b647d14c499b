/*
 * Keeps the activation observable and stores the nullify reporting switch in the shared
 * preferences, logging an event to the "main" reporter each time the switch changes.
 */
package com.yandex.browser.datausage.nullify.data;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.datausage.nullify.NullifyDataUsageActivationObservable;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.report.ReportManager;

public final class NullifyDataUsageStorage {

    public final NullifyDataUsageActivationObservable observable;

    public NullifyDataUsageStorage(CommonPreferencesWrapperImpl preferences, LibBroHost logger, NullifyDataUsageActivationObservable observable) {
        this.observable = observable;
    }

    public final void setReporting(boolean reporting) {
        boolean isOn = CommonPreferences.getBoolean("nullify_data_usage_report_turned_on", false);
        // Writes and logs only on a real change, so calling it twice with true stores the value
        // once and sends "nullify turned on" once.
        if (isOn != reporting) {
            CommonPreferences.setBoolean("nullify_data_usage_report_turned_on", reporting);
            ReportManager.getReporter("main").logEvent(reporting ? "nullify turned on" : "nullify turned off");
        }
    }
}
