/*
 * Drives one of two settings rows, chosen by classId. In mode 0 it is the voice search language
 * row: its value is a language summary, and its visibility follows a feature flag or the active
 * voice assistant. In mode 1 it is the spotter activation phrase row: its value names the Alice or
 * Yandex phrase, and it shows only for one assistant with voice activation on. Each constructor
 * sets the title and its accessibility description, then fills the shared fields with objects
 * specific to its mode. onAttachView computes the value and visibility and registers listeners on
 * preference holders, and onDetach removes them, so the two calls must come in pairs.
 */
package com.yandex.browser.speech.preferences;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.VoiceLanguages;
import com.yandex.browser.preferences.next.StandardPreferenceController;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.next.viewcontroller.StringPreferenceViewController;
import com.yandex.browser.speech.alice.preferences.ActivationPhraseChangeListener;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class VoiceSearchLanguagePreferenceController extends StandardPreferenceController {

    /**
     * In mode 0 this listener is registered on the active assistant holder; in mode 1 it is
     * registered on the Alice voice activation holder.
     */
    public final PreferenceHolder$ChangeListener mActiveAssistantListener;
    /**
     * Listener for whichever holder mVoiceSearchLanguage refers to: the language holder in mode 0,
     * the active assistant holder in mode 1.
     */
    public final PreferenceHolder$ChangeListener mActiveVoiceSearchLanguageListener;
    /**
     * Holds the active voice assistant preference in mode 0 but the Alice voice activation flag in
     * mode 1.
     */
    public final PreferenceHolder mActiveVoiceAssistant;
    /**
     * A PreferencesManager in mode 0; in mode 1 it is the holder of the use-Alice-phrase flag, so
     * it is typed Object and cast per mode.
     */
    public final Object mPreferencesManager;
    /**
     * Resources in mode 0; in mode 1 it is the third activation phrase listener, which is
     * registered on the phrase flag holder.
     */
    public final Object mResources;
    /**
     * Language holder in mode 0; active voice assistant holder in mode 1.
     */
    public final PreferenceHolder mVoiceSearchLanguage;
    /**
     * Language resolver in mode 0; the Activity used for string lookups in mode 1.
     */
    public final Object mSpeechApiLanguageResolver;
    /**
     * Last computed value text; onAttachView first shows this cached text, then recomputes it and
     * overwrites it.
     */
    public String mValue;
    // 0: voice search language preference, 1: spotter activation phrase preference.
    public final int classId;

    /**
     * Every cast below must match classId, because each field holds a different kind of object in
     * each mode.
     */
    @Override
    public final void onAttachView(StandardPreferenceViewController standardPreferenceViewController) {
        switch ( this.classId) {
            case 0:
                StringPreferenceViewController stringPreferenceViewController = ( StringPreferenceViewController) standardPreferenceViewController;
                PreferenceHolder preferenceHolder = this.mVoiceSearchLanguage;
                SpeechApiLanguageResolver spotterLanguageResolver = ( SpeechApiLanguageResolver) this.mSpeechApiLanguageResolver;
                VoiceSearchLanguageChangeListener voiceSearchLanguageChangeListener = ( VoiceSearchLanguageChangeListener) this.mActiveAssistantListener;
                super.onAttach(stringPreferenceViewController);
                // Shows the cached value first; an empty value hides the TextView, since 8 is
                // View.GONE and 0 is View.VISIBLE.
                String str = this.mValue;
                TextView textView = stringPreferenceViewController.mValue;
                textView.setText(str);
                boolean isEmpty = TextUtils.isEmpty(str);
                int i = 0;
                int i2 = 8;
                textView.setVisibility(isEmpty ? 8 : 0);
                TextView textView2 = stringPreferenceViewController.mAdditionalInfo;
                // The additional info line is always cleared; with a null string TextUtils.isEmpty
                // returns true, so i2 stays 8 and the line is hidden.
                String str2 = null;
                textView2.setText(str2);
                if (!TextUtils.isEmpty(str2)) {
                    i2 = 0;
                }
                textView2.setVisibility(i2);
                // The summary is built from the stored language string and a new list copied from
                // the resolver's settings locales.
                String str3 = (String) preferenceHolder.retrieve();
                Resources resources = ( Resources) this.mResources;
                spotterLanguageResolver.getClass();
                ArrayList arrayList = new ArrayList( spotterLanguageResolver.mLocalesFromSettings);
                String voiceSearchLanguageSummary = new VoiceLanguages(resources, arrayList).getVoiceSearchLanguageSummary(str3);
                this.mValue = voiceSearchLanguageSummary;
                // The refreshed summary is pushed to a view only when a view controller is set.
                StringPreferenceViewController stringPreferenceViewController2 = ( StringPreferenceViewController) this.mViewController;
                if (stringPreferenceViewController2 != null) {
                    TextView textView3 = stringPreferenceViewController2.mValue;
                    textView3.setText(voiceSearchLanguageSummary);
                    textView3.setVisibility(TextUtils.isEmpty(voiceSearchLanguageSummary) ? 8 : i);
                }
                // With the 2024 voice search feature on, the row is always shown and the assistant
                // is not watched. Otherwise it shows only when getActiveVoiceAssistant returns 2
                // (2 shows it, 1 hides it), and the assistant listener is registered to track
                // changes.
                if (Features.VOICE_SEARCH_2024.isEnabled()) {
                    setVisible(true);
                } else {
                    boolean z = true;
                    if (2 != ((PreferencesManager) this.mPreferencesManager).getActiveVoiceAssistant()) {
                        z = false;
                    }
                    setVisible(z);
                    this.mActiveVoiceAssistant.addChangeListener(voiceSearchLanguageChangeListener);
                }
                // The language listener is registered in both branches, so onDetach can always
                // remove it.
                preferenceHolder.addChangeListener(( PreferenceHolder$ChangeListener) this.mActiveVoiceSearchLanguageListener);
                return;
            default:
                // Mode 1 uses the same cached-value and cleared additional-info steps as mode 0,
                // then applies the activation phrase logic.
                StringPreferenceViewController stringPreferenceViewController3 = ( StringPreferenceViewController) standardPreferenceViewController;
                PreferenceHolder preferenceHolder2 = ( PreferenceHolder) this.mPreferencesManager;
                super.onAttach(stringPreferenceViewController3);
                String str4 = this.mValue;
                TextView textView4 = stringPreferenceViewController3.mValue;
                textView4.setText(str4);
                boolean isEmpty2 = TextUtils.isEmpty(str4);
                int i3 = 0;
                int i4 = 8;
                textView4.setVisibility(isEmpty2 ? 8 : 0);
                TextView textView5 = stringPreferenceViewController3.mAdditionalInfo;
                String str5 = null;
                textView5.setText(str5);
                if (!TextUtils.isEmpty(str5)) {
                    i4 = 0;
                }
                textView5.setVisibility(i4);
                PreferenceHolder preferenceHolder3 = this.mVoiceSearchLanguage;
                int intValue = ((Integer) preferenceHolder3.retrieve()).intValue();
                PreferenceHolder preferenceHolder4 = this.mActiveVoiceAssistant;
                // Visible only when the active assistant value is 1 and Alice voice activation is
                // true; for example, assistant 1 with activation false hides the row, and
                // assistant 2 hides it regardless of activation.
                setVisible(1 == intValue && ((Boolean) preferenceHolder4.retrieve()).booleanValue());
                // The use-Alice-phrase flag picks between the Alice and Yandex phrase strings,
                // which are resolved through the Activity.
                int i5 = ((Boolean) preferenceHolder2.retrieve()).booleanValue() ? R.string.bro_settings_spotter_activation_phrase_alice : R.string.bro_settings_spotter_activation_phrase_yandex;
                Activity activity = ( Activity) this.mSpeechApiLanguageResolver;
                String string = activity.getString(i5);
                this.mValue = string;
                StringPreferenceViewController stringPreferenceViewController4 = ( StringPreferenceViewController) this.mViewController;
                if (stringPreferenceViewController4 != null) {
                    TextView textView6 = stringPreferenceViewController4.mValue;
                    textView6.setText(string);
                    if (TextUtils.isEmpty(string)) {
                        i3 = 8;
                    }
                    textView6.setVisibility(i3);
                }
                // One listener goes on each of the three holders that drive visibility or the
                // phrase; onDetach removes all three.
                preferenceHolder3.addChangeListener(( PreferenceHolder$ChangeListener) this.mActiveVoiceSearchLanguageListener);
                preferenceHolder4.addChangeListener(( PreferenceHolder$ChangeListener) this.mActiveAssistantListener);
                preferenceHolder2.addChangeListener(( PreferenceHolder$ChangeListener) this.mResources);
                return;
        }
    }

    /**
     * Removes the listeners onAttachView registered, then lets the base class detach. In mode 0
     * the assistant listener is removed even when the feature flag branch did not add it.
     */
    @Override
    public final void onDetach() {
        switch ( this.classId) {
            case 0:
                PreferenceHolder preferenceHolder = this.mVoiceSearchLanguage;
                VoiceSearchLanguageChangeListener voiceSearchLanguageChangeListener = ( VoiceSearchLanguageChangeListener) this.mActiveVoiceSearchLanguageListener;
                preferenceHolder.removeChangeListener(voiceSearchLanguageChangeListener);
                PreferenceHolder preferenceHolder2 = this.mActiveVoiceAssistant;
                VoiceSearchLanguageChangeListener voiceSearchLanguageChangeListener2 = ( VoiceSearchLanguageChangeListener) this.mActiveAssistantListener;
                preferenceHolder2.removeChangeListener(voiceSearchLanguageChangeListener2);
                super.onDetach();
                return;
            default:
                PreferenceHolder preferenceHolder3 = this.mVoiceSearchLanguage;
                PreferenceHolder$ChangeListener changeListener = ( PreferenceHolder$ChangeListener) this.mActiveVoiceSearchLanguageListener;
                preferenceHolder3.removeChangeListener(changeListener);
                PreferenceHolder preferenceHolder4 = this.mActiveVoiceAssistant;
                PreferenceHolder$ChangeListener changeListener2 = ( PreferenceHolder$ChangeListener) this.mActiveAssistantListener;
                preferenceHolder4.removeChangeListener(changeListener2);
                ((PreferenceHolder) this.mPreferencesManager).removeChangeListener(( PreferenceHolder$ChangeListener) this.mResources);
                super.onDetach();
                return;
        }
    }

    /**
     * Builds the language row; its two listeners are instances of the same class, told apart by
     * index 0 and 1.
     */
    public VoiceSearchLanguagePreferenceController( Resources resources, PreferencesManager preferencesManager, SpeechApiLanguageResolver speechApiLanguageResolver) {
        super();
        this.classId = 0;
        this.mResources = resources;
        this.mPreferencesManager = preferencesManager;
        this.mSpeechApiLanguageResolver = speechApiLanguageResolver;
        this.mVoiceSearchLanguage = preferencesManager.voiceSearchLanguage;
        this.mActiveVoiceAssistant = preferencesManager.activeVoiceAssistant;
        this.mActiveVoiceSearchLanguageListener = new VoiceSearchLanguageChangeListener(this, 0);
        this.mActiveAssistantListener = new VoiceSearchLanguageChangeListener(this, 1);
        setTitle(resources.getString(R.string.bro_settings_main_voice_search_language));
        String string = resources.getString(R.string.descr_title_voice_search_language);
        this.mTitleDescription = string;
        // mTitleDescription always stores the description; it is also applied to the title view
        // right away when a view controller is already set.
        StandardPreferenceViewController standardPreferenceViewController = this.mViewController;
        if (standardPreferenceViewController != null) {
            standardPreferenceViewController.mTitleView.setContentDescription(string);
        }
    }

    /**
     * Builds the activation phrase row, placing its three holders and three listeners into fields
     * named for mode 0; the listener indexes 0, 1 and 2 tell the instances apart.
     */
    public VoiceSearchLanguagePreferenceController( Activity activity, PreferencesManager preferencesManager) {
        super();
        this.classId = 1;
        this.mSpeechApiLanguageResolver = activity;
        this.mVoiceSearchLanguage = preferencesManager.activeVoiceAssistant;
        this.mActiveVoiceAssistant = preferencesManager.aliceVoiceActivation;
        this.mPreferencesManager = preferencesManager.spotterUseAlicePhrase;
        this.mActiveVoiceSearchLanguageListener = new ActivationPhraseChangeListener(this, 0);
        this.mActiveAssistantListener = new ActivationPhraseChangeListener(this, 1);
        this.mResources = ((Object) new ActivationPhraseChangeListener(this, 2));
        // Titles come from the Activity here, while mode 0 uses Resources for its titles.
        setTitle(activity.getString(R.string.bro_settings_spotter_activation_phrase_choice));
        String string2 = activity.getString(R.string.bro_settings_spotter_activation_phrase_choice_descr);
        this.mTitleDescription = string2;
        StandardPreferenceViewController standardPreferenceViewController2 = this.mViewController;
        if (standardPreferenceViewController2 != null) {
            standardPreferenceViewController2.mTitleView.setContentDescription(string2);
        }
    }
}
