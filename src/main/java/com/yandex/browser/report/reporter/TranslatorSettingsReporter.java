/*
 * Turns two translation preferences into on/off reporting parameters. mLastReportTime starts at 0.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.preferences.PreferencesManager;

import java.util.HashMap;

public final class TranslatorSettingsReporter {
    public final PreferencesManager mPreferencesManager;
    public long mLastReportTime;

    public TranslatorSettingsReporter(PreferencesManager preferencesManager) {
        mPreferencesManager = preferencesManager;
        mLastReportTime = 0;
    }

    public final HashMap<String, String> createParamsMapForSettings() {
        HashMap<String, String> params = new HashMap();
        PreferencesManager preferencesManager = mPreferencesManager;
        // Each call reads the current preference values into a new map. For example, offer enabled
        // and autotranslation disabled gives offer=on and auto=off.
        params.put("offer", (((Boolean) preferencesManager.offerPageTranslation.retrieve()).booleanValue() ? "on" : "off"));
        params.put("auto", (((Boolean) preferencesManager.enableAutotranslation.retrieve()).booleanValue() ? "on" : "off"));
        return params;
    }
}
