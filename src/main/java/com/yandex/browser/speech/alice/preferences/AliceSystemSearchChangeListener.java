/*
 * Change listener for a VoiceActivationPreferenceController, where classId picks the reaction. Id
 * 0 treats the value as an Integer, shows the row only when it is 1 and then writes true into
 * mAliceVoiceActivation. Any other id treats the value as a Boolean and mirrors it onto the
 * attached switch.
 */
package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;

public final class AliceSystemSearchChangeListener implements PreferenceHolder$ChangeListener {
    public final int classId;
    public final VoiceActivationPreferenceController controller;

    public AliceSystemSearchChangeListener(VoiceActivationPreferenceController controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                boolean visible;
                if (1 == ((Integer) obj).intValue()) {
                    visible = true;
                } else {
                    visible = false;
                }
                VoiceActivationPreferenceController voiceActivationPreferenceController = this.controller;
                voiceActivationPreferenceController.setVisible(visible);
                // The store runs on every id-0 change, whether the row was just shown or hidden,
                // so the activation flag reads true after any such change.
                this.controller.mAliceVoiceActivation.store(Boolean.valueOf(true));
                return;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) this.controller.mViewController;
                // With no view attached there is no switch to update, and the change is dropped.
                if (switchPreferenceViewController != null) {
                    switchPreferenceViewController.setSwitchChecked(booleanValue);
                }
                return;
        }
    }
}
