/*
 * Reacts to preference changes for a VoiceSearchLanguagePreferenceController, with classId
 * choosing one of three behaviours inside one listener type. Case 0 takes an Integer and shows the
 * controller only when it equals 1 and the controller's mActiveVoiceAssistant holder also reads
 * true. Case 1 takes a Boolean and uses it directly as visibility. Any other id takes a Boolean,
 * picks one of two activation-phrase strings, stores it in the controller's mValue and pushes it
 * into the attached string row.
 */
package com.yandex.browser.speech.alice.preferences;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.next.viewcontroller.StringPreferenceViewController;
import com.yandex.browser.speech.preferences.VoiceSearchLanguagePreferenceController;
import com.yandex.yazeka.R;

public final class ActivationPhraseChangeListener implements PreferenceHolder$ChangeListener {
    public final int classId;
    public final VoiceSearchLanguagePreferenceController controller;

    public ActivationPhraseChangeListener(VoiceSearchLanguagePreferenceController controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                // Both parts must hold: a value of 2, or a value of 1 while mActiveVoiceAssistant
                // reads false, hides the row. The casts throw ClassCastException if a holder
                // delivers another type.
                this.controller.setVisible(1 == ((Integer) obj).intValue()
                        && ((Boolean) this.controller.mActiveVoiceAssistant.retrieve()).booleanValue());
                return;
            case 1:
                this.controller.setVisible(((Boolean) obj).booleanValue());
                return;
            default:
                int phraseId;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    phraseId = R.string.bro_settings_spotter_activation_phrase_alice;
                } else {
                    phraseId = R.string.bro_settings_spotter_activation_phrase_yandex;
                }
                // mSpeechApiLanguageResolver is cast to Activity to resolve the resource, so it
                // must be an Activity at runtime.
                String string = ((Activity) this.controller.mSpeechApiLanguageResolver).getString(phraseId);
                this.controller.mValue = string;
                StringPreferenceViewController stringPreferenceViewController = (StringPreferenceViewController) this.controller.mViewController;
                // mValue is updated even when no view is attached; the row text is refreshed only
                // when a view controller exists.
                if (stringPreferenceViewController != null) {
                    TextView valueView = stringPreferenceViewController.mValue;
                    valueView.setText(string);
                    // An empty phrase hides the value text instead of leaving a blank line.
                    valueView.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
                }
                return;
        }
    }
}
