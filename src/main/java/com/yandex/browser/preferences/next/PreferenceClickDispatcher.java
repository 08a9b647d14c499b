/*
 * Routes a parameterless preference click to one of several actions chosen by an integer fixed at
 * construction, with the target object holding the state that action works on. Code 0 fans a click
 * out to a PreferenceListenerHelper's click listeners. Code 1 forwards a controller's click to its
 * own listeners, but only while that controller is enabled. Higher codes flip Boolean preference
 * values or call a toggle or navigation method on an Alice-related controller. The target must be
 * of the type the code expects, otherwise the cast throws ClassCastException.
 */
package com.yandex.browser.preferences.next;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.navigation.ContentRouter;
import com.yandex.browser.preferences.views.BasePreference$OnPreferenceClickListener;
import com.yandex.browser.speech.alice.preferences.FabAliceReaderPreferenceVisibilityController;
import com.yandex.browser.speech.alice.preferences.InteractionOnLockScreenPreferenceController;
import com.yandex.browser.speech.alice.preferences.LocalRemindersPreferenceController;
import com.yandex.browser.speech.alice.preferences.SilentModePreferenceController;
import com.yandex.browser.speech.alice.preferences.VoiceActivationPreferenceController;
import com.yandex.browser.speech.preferences.AlicePreferencesController;

import java.util.ArrayList;

public final class PreferenceClickDispatcher implements PreferenceController$OnPreferenceClickListener {

    public final int classId;
    public final Object target;

    public PreferenceClickDispatcher(Object obj, int classId) {
        this.classId = classId;
        this.target = obj;
    }

    // classId selects which action runs on the target object.
    @Override
    public void onPreferenceClick() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                PreferenceListenerHelper listenerHelper = (PreferenceListenerHelper) obj;
                ArrayList qrData = listenerHelper.clickListeners;
                // The size is read once, so listeners added during dispatch are not called in this
                // pass.
                int size = qrData.size();
                int index = 0;
                while (index < size) {
                    Object listener = qrData.get(index);
                    index++;
                    ((BasePreference$OnPreferenceClickListener) listener).onPreferenceClick(listenerHelper.preference);
                }
                break;
            case 1:
                StandardPreferenceController standardPreferenceController = (StandardPreferenceController) obj;
                // A disabled controller swallows the click, so none of its listeners run.
                if (standardPreferenceController.mEnabled) {
                    ArrayList clickListeners = standardPreferenceController.mClickListeners;
                    int size2 = clickListeners.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        Object listener = clickListeners.get(index2);
                        index2++;
                        ((PreferenceController$OnPreferenceClickListener) listener).onPreferenceClick();
                    }
                    break;
                } else {
                    return;
                }
            case 2:
                ((ContentRouter) ((AlicePreferencesController) obj).preferencesManager).openAliceResponseLanguageSettings();
                break;
            case 3:
                PreferenceHolder mAliceVoiceActivation = ((VoiceActivationPreferenceController) obj).mAliceVoiceActivation;
                // Reads the stored Boolean, negates it and writes it back, e.g. stored true
                // becomes false; codes 4, 5 and 8 apply the same flip to their own holders.
                mAliceVoiceActivation.store((Object) Boolean.valueOf(!((Boolean) mAliceVoiceActivation.retrieve()).booleanValue()));
                break;
            case 4:
                PreferenceHolder preferenceHolder = ((FabAliceReaderPreferenceVisibilityController) obj).mAliceReaderFabEnabled;
                preferenceHolder.store((Object) Boolean.valueOf(!((Boolean) preferenceHolder.retrieve()).booleanValue()));
                break;
            case 5:
                PreferenceHolder preferenceHolder2 = ((InteractionOnLockScreenPreferenceController) obj).aliceCloudInteractionOnLockscreenEnabled;
                preferenceHolder2.store((Object) Boolean.valueOf(!((Boolean) preferenceHolder2.retrieve()).booleanValue()));
                break;
            case 6:
                ((LocalRemindersPreferenceController) obj).togglePreference();
                break;
            case 7:
                ((SilentModePreferenceController) obj).togglePreference();
                break;
            case 8:
                PreferenceHolder mAliceVoiceActivation2 = ((VoiceActivationPreferenceController) obj).mAliceVoiceActivation;
                mAliceVoiceActivation2.store((Object) Boolean.valueOf(!((Boolean) mAliceVoiceActivation2.retrieve()).booleanValue()));
                break;
            default:
                ((AlicePreferencesController) obj).togglePreference();
                break;
        }
    }
}
