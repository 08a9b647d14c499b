package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.browser.speech.preferences.AlicePreferencesController;

/**
 * The switch listener of the voice assistant settings rows. kind picks the row: 14 and 19 store
 * the checked state of voice activation (or Alice system search), 15 that of the reader button;
 * 17, 18 and 20 flip their row's setting as a tap on the row does.
 */
public final class AliceSwitchCheckedListener implements SwitchPreferenceViewController.OnPreferenceCheckedChangeListener {
    public final Object controller;
    public final int kind;

    public AliceSwitchCheckedListener(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onPreferenceCheckedChanged(boolean checked) {
        switch (kind) {
            case 14:
            case 19:
                ((VoiceActivationPreferenceController) controller).mAliceVoiceActivation.store(checked);
                return;
            case 15:
                ((FabAliceReaderPreferenceVisibilityController) controller).mAliceReaderFabEnabled.store(checked);
                return;
            case 17:
                ((LocalRemindersPreferenceController) controller).togglePreference();
                return;
            case 18:
                ((SilentModePreferenceController) controller).togglePreference();
                return;
            default:
                ((AlicePreferencesController) controller).togglePreference();
        }
    }
}
