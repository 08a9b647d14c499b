/*
 * Extends the default switch controller so that a new switch value triggers an analytics event
 * before it is stored. The variant decides which event is sent. Each logged case casts the value
 * to Boolean, reports it, and then calls the base updatePreferenceValue, so the value is stored
 * only after reporting. Variants without a case just store the value and log nothing.
 */
package com.yandex.browser.preferences.behavior.other;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController;
import com.yandex.report.ReportManager;

import flex.utils.android.DimensionKt;

public final class KeyboardPreferenceController extends DefaultSwitchPreferenceController {
    // Selects which preference's changes are reported
    public final int variant;

    public KeyboardPreferenceController(int variant, Lifecycle lifecycle, PreferenceHolder holder) {
        super(lifecycle, holder);
        this.variant = variant;
    }

    /**
     * Sets the variant to 3, which has no case, so this form stores changes without reporting
     * them.
     */
    public KeyboardPreferenceController(Lifecycle lifecycle, PreferenceHolder holder) {
        super(lifecycle, holder);
        variant = 3;
    }

    @Override
    public void updatePreferenceValue(Object newValue) {
        switch (variant) {
            case 0: {
                // The cast expects a Boolean. Any other type throws ClassCastException before
                // anything is logged or stored.
                Boolean EnabledBoolean = (Boolean) newValue;
                DimensionKt.logSettingsParamChanged("settings", "keyboard", EnabledBoolean);
                super.updatePreferenceValue(newValue);
                return;
            }
            case 1: {
                Boolean enabled = (Boolean) newValue;
                // Unboxing throws on null, so a null value never reaches the reporter or the
                // store.
                boolean value = enabled;
                // The value is sent as text, so true becomes "true". It goes under
                // image_caption_button with settings as the source.
                PlayerSpeed$EnumUnboxingLocalUtility.reportSettingChanged(ReportManager.getReporter("main"),
                        "image_caption_button", String.valueOf(value), "settings");
                super.updatePreferenceValue(enabled);
                return;
            }
            case 2: {
                Boolean enabled = (Boolean) newValue;
                boolean value = enabled;
                PlayerSpeed$EnumUnboxingLocalUtility.reportSettingChanged(ReportManager.getReporter("main"),
                        "image_caption_voice", String.valueOf(value), "settings");
                super.updatePreferenceValue(enabled);
                return;
            }
            case 6: {
                Boolean enabled = (Boolean) newValue;
                boolean value = enabled;
                // Logs straight through the main reporter, and Boolean.toString gives "true" or
                // "false".
                ReportManager.getReporter("main").logEvent("settings", "show feeds", Boolean.toString(value));
                super.updatePreferenceValue(enabled);
                return;
            }
            case 7: {
                Boolean enabled = (Boolean) newValue;
                boolean value = enabled;
                ReportManager.getReporter("main").logEvent("settings", "show trends", Boolean.toString(value));
                super.updatePreferenceValue(enabled);
                return;
            }
            case 14: {
                Boolean enabled = (Boolean) newValue;
                DimensionKt.logSettingsParamChanged("settings", "close tabs on exit", enabled);
                super.updatePreferenceValue(enabled);
                return;
            }
            case 15: {
                Boolean enabled = (Boolean) newValue;
                boolean value = enabled;
                PlayerSpeed$EnumUnboxingLocalUtility.reportSettingChanged(ReportManager.getReporter("main"),
                        "context_search", String.valueOf(value), "settings");
                super.updatePreferenceValue(enabled);
                return;
            }
            case 16: {
                Boolean enabled = (Boolean) newValue;
                // The event name carries the whole description, and "action" is the parameter
                // name.
                DimensionKt.logSettingsParamChanged("settings -> download checkbox tapped", "action", enabled);
                super.updatePreferenceValue(enabled);
                return;
            }
            case 18: {
                Boolean enabled = (Boolean) newValue;
                boolean value = enabled;
                // This case reports "on" or "off" instead of "true" or "false".
                ReportManager.getReporter("main").logEvent("settings", "scroll fab", value ? "on" : "off");
                super.updatePreferenceValue(enabled);
                return;
            }
            case 29: {
                Boolean enabled = (Boolean) newValue;
                DimensionKt.logSettingsParamChanged("settings", "autofill", enabled);
                super.updatePreferenceValue(enabled);
                return;
            }
            default:
                super.updatePreferenceValue(newValue);
                return;
        }
    }
}
