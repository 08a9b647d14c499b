/*
 * Change listener that VoiceActivationPreferenceController registers on its two preference
 * holders. The type given at construction decides whether a change toggles the controller's
 * visibility or updates its switch and reports the new value.
 */
package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.report.ReportManager;

public final class VoiceActivationPreferenceController$$ExternalSyntheticLambda0 implements
        PreferenceHolder$ChangeListener {
    /**
     * 0 handles active assistant changes; any other value handles changes to the switch's boolean
     * preference.
     */
    public final int mListenerType;

    public final VoiceActivationPreferenceController mController;

    @Override
    public final void onChanged(Object obj) {
        switch (this.mListenerType) {
            case 0: {
                // The value arrives as an Integer, and the row is shown only when it equals 1.
                this.mController.setVisible(((Integer) obj).intValue() == 1);
                return;
            }
            default: {
                boolean isEnabled = ((Boolean) obj).booleanValue();
                // mViewController is null while no view is attached, so the switch update is
                // skipped then but the report below is still sent.
                SwitchPreferenceViewController viewController =
                        (SwitchPreferenceViewController) this.mController.mViewController;
                if (viewController != null) {
                    viewController.setSwitchChecked(isEnabled);
                }
                // A true value is reported as "on" and false as "off".
                ReportManager.getReporter("main").logEvent("alice voice activation",
                        "value", isEnabled ? "on" : "off");
                return;
            }
        }
    }

    public VoiceActivationPreferenceController$$ExternalSyntheticLambda0(VoiceActivationPreferenceController voiceActivationPreferenceController, int i) {
        this.mListenerType = i;
        this.mController = voiceActivationPreferenceController;
    }
}
