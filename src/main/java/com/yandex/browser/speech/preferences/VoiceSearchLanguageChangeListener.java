/*
 * Relays preference changes to a VoiceSearchLanguagePreferenceController, and classId decides
 * which reaction runs. For classId 0 the new value is a language string: the summary is rebuilt
 * from the resolver's locales, cached in the controller's mValue and, if a view is attached, shown
 * in its value TextView. Any other classId expects an Integer and makes the controller visible
 * only when that integer equals 2. The controller creates one listener of each kind in its mode 0
 * constructor and adds or removes them as it attaches and detaches.
 */
package com.yandex.browser.speech.preferences;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.VoiceLanguages;
import com.yandex.browser.preferences.next.viewcontroller.StringPreferenceViewController;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;

import java.util.ArrayList;

public final class VoiceSearchLanguageChangeListener implements PreferenceHolder$ChangeListener {

    public final VoiceSearchLanguagePreferenceController controller;

    public VoiceSearchLanguageChangeListener(VoiceSearchLanguagePreferenceController controller, int i) {
        this.classId = i;
        this.controller = controller;
    }

    // 0: voice search language changed, 1: active voice assistant changed.
    public final int classId;

    @Override // com.yandex.browser.preferences.PreferenceHolder.ChangeListener
    public final void onChanged(Object obj) {
        VoiceSearchLanguagePreferenceController voiceSearchLanguagePreferenceController;
        switch (this.classId) {
            case 0:
                String str = (String) obj;
                voiceSearchLanguagePreferenceController = this.controller;
                Resources resources = (Resources) voiceSearchLanguagePreferenceController.mResources;
                SpeechApiLanguageResolver spotterLanguageResolver = (SpeechApiLanguageResolver) voiceSearchLanguagePreferenceController.mSpeechApiLanguageResolver;
                // getClass() makes a null resolver fail here with a NullPointerException before
                // its locale list is read.
                spotterLanguageResolver.getClass();
                // The summary is built from a fresh copy of the locales from settings, not from
                // the resolver's own list.
                ArrayList arrayList = new ArrayList(spotterLanguageResolver.mLocalesFromSettings);
                String voiceSearchLanguageSummary = new VoiceLanguages(resources, arrayList).getVoiceSearchLanguageSummary(str);
                voiceSearchLanguagePreferenceController.mValue = voiceSearchLanguageSummary;
                StringPreferenceViewController stringPreferenceViewController = (StringPreferenceViewController) voiceSearchLanguagePreferenceController.mViewController;
                // Without an attached view only mValue is updated; the text reaches the screen on
                // the next attach.
                if (stringPreferenceViewController != null) {
                    TextView textView = stringPreferenceViewController.mValue;
                    textView.setText(voiceSearchLanguageSummary);
                    // 8 is View.GONE and 0 is View.VISIBLE, so an empty summary hides the value
                    // line.
                    textView.setVisibility(TextUtils.isEmpty(voiceSearchLanguageSummary) ? 8 : 0);
                    return;
                }
                return;
            default:
                int intValue = ((Integer) obj).intValue();
                voiceSearchLanguagePreferenceController = this.controller;
                // For example, a value of 2 shows the row and a value of 1 hides it.
                voiceSearchLanguagePreferenceController.setVisible(2 == intValue);
                return;
        }
    }
}
