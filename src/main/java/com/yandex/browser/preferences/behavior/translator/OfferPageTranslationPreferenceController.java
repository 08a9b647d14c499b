/*
 * Switch controller for translator settings. When the value changes, it is stored through
 * DefaultSwitchPreferenceController, and then a "translator settings changed" event goes to the
 * "main" reporter with parameters built by TranslatorSettingsReporter.
 */
package com.yandex.browser.preferences.behavior.translator;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController;
import com.yandex.browser.report.reporter.TranslatorSettingsReporter;
import com.yandex.report.ReportManager;

import java.util.Map;

public final class OfferPageTranslationPreferenceController extends DefaultSwitchPreferenceController {
    /**
     * Set once in the constructor and switched on in updatePreferenceValue; every value leads to
     * the same store-then-log steps.
     */
    public final int kind;
    public final TranslatorSettingsReporter mReporter;

    public OfferPageTranslationPreferenceController(Lifecycle lifecycle, PreferenceHolder holder,
            TranslatorSettingsReporter mReporter, int kind) {
        super(lifecycle, holder);
        this.kind = kind;
        this.mReporter = mReporter;
    }

    @Override
    public final void updatePreferenceValue(Object value) {
        // Each branch casts value to Boolean, so a non-Boolean value throws ClassCastException
        // before anything is stored or logged. The event is sent only after the base update
        // returns.
        switch (kind) {
            case 0:
                super.updatePreferenceValue((Boolean) value);
                ReportManager.getReporter("main")
                        .logEvent("translator settings changed", (Map) mReporter.createParamsMapForSettings());
                return;
            case 1:
                super.updatePreferenceValue((Boolean) value);
                ReportManager.getReporter("main")
                        .logEvent("translator settings changed", (Map) mReporter.createParamsMapForSettings());
                return;
            default:
                super.updatePreferenceValue((Boolean) value);
                ReportManager.getReporter("main")
                        .logEvent("translator settings changed", (Map) mReporter.createParamsMapForSettings());
                return;
        }
    }
}
