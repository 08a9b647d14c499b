/*
 * Switch preference controller that, for some variants, logs a settings event around delegating
 * the new value to DefaultSwitchPreferenceController, which performs the store. Variants 3 and 5
 * log before delegating, variant 6 logs after it, and variant 0 and every other value only
 * delegate.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController;
import com.yandex.report.ReportManager;

import flex.utils.android.DimensionKt;

public final class CheaperPreferenceController extends DefaultSwitchPreferenceController {

    // Selects which switch preference this controller handles.
    public final int variant;

    public CheaperPreferenceController(int variant, Lifecycle lifecycle, PreferenceHolder preferenceHolder) {
        super(lifecycle, preferenceHolder);
        this.variant = variant;
    }

    @Override
    public void updatePreferenceValue(Object arg1) {
        switch(this.variant) {
            case 0: {
                Boolean v = (Boolean)arg1;
                // The unboxed result is discarded, but a null value still throws
                // NullPointerException here, before the superclass is reached.
                v.booleanValue();
                super.updatePreferenceValue(v);
                return;
            }
            case 3: {
                Boolean v4 = (Boolean)arg1;
                // Passes the Boolean itself to logSettingsParamChanged rather than an on/off
                // string.
                DimensionKt.logSettingsParamChanged("settings", "new tab group cloudy by default", v4);
                super.updatePreferenceValue(v4);
                return;
            }
            case 5: {
                Boolean v6 = (Boolean)arg1;
                ReportManager.getReporter("main").logEvent("settings", "word translation", ((boolean)v6) ? "on" : "off");
                super.updatePreferenceValue(v6);
                return;
            }
            case 6: {
                Boolean v2 = (Boolean)arg1;
                super.updatePreferenceValue(v2);
                // Logged only after super returns, so an exception thrown while storing skips the
                // event.
                ReportManager.getReporter("main").logEvent("alice reader settings", "value", ((boolean)v2) ? "on" : "off");
                return;
            }
            default: {
                // Any unlisted variant, e.g. 1, 2 or 4, passes the raw object on without a cast.
                super.updatePreferenceValue(arg1);
            }
        }
    }
}
