/*
 * Stores a boolean switch value through the base controller's holder and then logs an analytics
 * event to the "main" reporter, with the new state under the key "enabled". classId picks the
 * event: 0 logs the easyRead event, and any other value logs the easyReadAutoTranslation event.
 * Both branches follow the same steps and differ only in the event name.
 */
package com.yandex.browser.preferences.behavior.accessibility;

import androidx.lifecycle.Lifecycle;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController;
import com.yandex.report.ReportManager;

import java.util.Map;

public final class EasyReadPreferenceController extends DefaultSwitchPreferenceController {
    /**
     * Chooses which event name updatePreferenceValue logs. It is fixed at construction, and only 0
     * is told apart from the other values.
     */
    public final int classId;
    public final PaymentKitFactory easyReadPreferenceReporter;

    public EasyReadPreferenceController(Lifecycle lifecycle,
                                        PreferenceHolder easyReadPreferenceHolder,
                                        final PaymentKitFactory easyReadPreferenceReporter, int i) {
        super(lifecycle, easyReadPreferenceHolder);
        this.classId = i;
        this.easyReadPreferenceReporter = easyReadPreferenceReporter;
    }

    @Override
    public final void updatePreferenceValue(Object value) {
        switch (this.classId) {
            case 0: {
                // The cast and the unboxing on the next line both run before anything is stored. A
                // non-Boolean value or a null value throws here, leaving the holder unchanged and
                // logging nothing.
                Boolean enabled = (Boolean) value;
                boolean booleanValue = enabled;
                // The value is stored first and logged second, so an event is sent only after
                // store returns normally.
                super.updatePreferenceValue(enabled);
                // This only dereferences the reporter, so a null reporter throws after the value
                // is already stored but before the event is logged.
                easyReadPreferenceReporter.getClass();
                // Builds the event parameters from the key "enabled" and the string form of the
                // state. For example, switching the toggle on sends "true".
                Map map = CachePolicy$EnumUnboxingLocalUtility.m_2("enabled", String.valueOf(booleanValue));
                ReportManager.getReporter("main").logEvent("settings.accessibilityFeatures.easyRead", map);
                return;
            }
            default: {
                Boolean enabled = (Boolean) value;
                boolean booleanValue = enabled;
                super.updatePreferenceValue(enabled);
                easyReadPreferenceReporter.getClass();
                Map map = CachePolicy$EnumUnboxingLocalUtility.m_2("enabled", String.valueOf(booleanValue));
                ReportManager.getReporter("main").logEvent("settings.accessibilityFeatures.easyReadAutoTranslation", map);
                return;
            }
        }
    }
}
