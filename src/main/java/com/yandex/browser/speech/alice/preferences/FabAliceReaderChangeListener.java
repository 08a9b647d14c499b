/*
 * Change listener for FabAliceReaderPreferenceVisibilityController, which creates it twice. Id 0
 * follows the active voice assistant and shows the row only when that Integer equals 1. Id 1
 * follows the reader-enabled Boolean, mirrors it onto the switch if one is attached, and logs the
 * new state.
 */
package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.report.ReportManager;

public final class FabAliceReaderChangeListener implements PreferenceHolder$ChangeListener {
    public final int classId;
    public final FabAliceReaderPreferenceVisibilityController controller;

    public FabAliceReaderChangeListener(FabAliceReaderPreferenceVisibilityController controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                controller.setVisible(1 == ((Integer) obj).intValue());
                return;
            default:
                String state;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) controller.mViewController;
                if (switchPreferenceViewController != null) {
                    switchPreferenceViewController.setSwitchChecked(booleanValue);
                }
                // The event is logged even when no view is attached; for example, true logs "alice
                // reader settings" with value "on".
                if (booleanValue) {
                    state = "on";
                } else {
                    state = "off";
                }
                ReportManager.getReporter("main").logEvent("alice reader settings", "value", state);
                return;
        }
    }
}
