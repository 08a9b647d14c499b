package com.yandex.browser.report.realtime.internal;

import com.yandex.browser.preferences.NativeDelegateStrategy$PrefServiceValueProvider;
import com.yandex.browser.preferences.NativeDelegateStrategy$PrefServiceValueSetter;

import org.chromium.components.prefs.PrefService;

/**
 * The native string preference's reader (3) and writer (4) that PreferencesManager's string
 * strategy hands to NativeDelegateStrategy; classId picks the role.
 */
public final class RTMLibRTReporter$LambdaGroup implements NativeDelegateStrategy$PrefServiceValueProvider, NativeDelegateStrategy$PrefServiceValueSetter {
    public final int classId;

    public RTMLibRTReporter$LambdaGroup(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object get(PrefService prefService, String key) {
        return prefService.getString(key);
    }

    @Override
    public final void set(PrefService prefService, String key, Object value) {
        prefService.setString(key, (String) value);
    }
}
