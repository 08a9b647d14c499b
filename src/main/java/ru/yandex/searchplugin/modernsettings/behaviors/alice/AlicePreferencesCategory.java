/*
 * Builds the Alice section of a settings screen from injected preference behaviors. The
 * constructor stores them and, when a language receiver is present, registers it as a lifecycle
 * observer. init() sets up the category heading, passes each behavior from preferences() to the
 * initializer, then may ask the speech recognizer for platform languages on the receiver's behalf.
 * preferences() builds a fresh ordered list on every call, skipping empty optionals and gating
 * some entries on config flags or appearance state, so the list's order is the order init() hands
 * behaviors to the initializer.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import com.yandex.alice.AliceRequestParamsProvider;
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.init.PreferencesCategory;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.searchplugin.alicekit.RecognitionAvailabilityProvider;
import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl;
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl;
import ru.yandex.searchplugin.utils.SpeechKitLanguageHelper$2;
import ru.yandex.speechkit.OnlineRecognizer;

public final class AlicePreferencesCategory implements PreferencesCategory {
    /**
     * Returned from appearance() as the CategoryAppearance and passed to initCategory, so this
     * type must be usable as one.
     */
    public final OkHttpCallbackApp mCategoryAppearance;
    public final Optional mAiChat;
    public final Optional mAliceReaderEnabled;
    public final MultilinePreferenceBehavior mAliceResponseLanguage;
    public final AliceSettingsBridgeImpl mAliceBridge;
    public final AliceRequestParamsProvider mAliceRequestParamsProvider;
    public final PreferenceBehavior mAliceIcon;
    public final Optional mCheaper;
    public final MultilinePreferenceBehavior mDefaultAssistant;
    public final Optional mLanguages;
    public final Optional mLanguagesReceiver;
    public final SwitchPreferenceBehaviour mHeadset;
    public final Optional mSilentMode;
    public final MultilinePreferenceBehavior mSpotter;
    public final Optional mSyncRemindersWithServer;
    public final PreferenceFragmentInitializer mInitializer;

    public AlicePreferencesCategory(PreferenceFragmentInitializer initializer, AliceSettingsBridgeImpl aliceBridge, OkHttpCallbackApp categoryAppearance, AliceRequestParamsProviderImpl aliceRequestParamsProvider, Optional aiChat, Optional cheaper, MultilinePreferenceBehavior defaultAssistant, MultilinePreferenceBehavior spotter, MultilinePreferenceBehavior aliceResponseLanguage, Optional languages, Optional aliceReaderEnabled, Optional syncRemindersWithServer, Optional silentMode, SwitchPreferenceBehaviour headset, PreferenceBehavior aliceIcon, Optional languagesReceiver, Lifecycle lifecycle) {
        this.mInitializer = initializer;
        this.mAliceBridge = aliceBridge;
        this.mCategoryAppearance = categoryAppearance;
        this.mAiChat = aiChat;
        this.mCheaper = cheaper;
        this.mDefaultAssistant = defaultAssistant;
        this.mSpotter = spotter;
        this.mAliceResponseLanguage = aliceResponseLanguage;
        this.mAliceRequestParamsProvider = aliceRequestParamsProvider;
        this.mLanguages = languages;
        this.mAliceReaderEnabled = aliceReaderEnabled;
        this.mSyncRemindersWithServer = syncRemindersWithServer;
        this.mSilentMode = silentMode;
        this.mHeadset = headset;
        this.mAliceIcon = aliceIcon;
        this.mLanguagesReceiver = languagesReceiver;
        // An empty Optional holds null in value, so the observer is added only when a receiver was
        // injected.
        Object receiver = languagesReceiver.value;
        if (receiver != null) {
            lifecycle.addObserver((AliceLanguageReceiver) receiver);
        }
    }

    @Override
    public final CategoryAppearance appearance() {
        return this.mCategoryAppearance;
    }

    @Override
    public final void init() {
        OkHttpCallbackApp categoryAppearance = this.mCategoryAppearance;
        PreferenceFragmentInitializer initializer = this.mInitializer;
        // The heading is set up first, before any of its preferences are initialized.
        initializer.initCategory(R.string.settings_alice_group, categoryAppearance);
        // The list is rebuilt here rather than cached, so the config flags and the languages
        // entry's enabled state are read at the moment init() runs.
        Iterator it = preferences().iterator();
        while (it.hasNext()) {
            initializer.initPreference((PreferenceBehavior) it.next());
        }
        AliceSettingsBridgeImpl aliceBridge = this.mAliceBridge;
        // getClass() throws NullPointerException here if the bridge is null, before its fields are
        // read below.
        aliceBridge.getClass();
        Object value = this.mLanguagesReceiver.value;
        if (value != null) {
            AliceLanguageReceiver receiver = (AliceLanguageReceiver) value;
            // The language request is made only when a receiver exists and recognition is
            // available; otherwise init() ends after initializing preferences and the receiver
            // gets no callback from it.
            if (((RecognitionAvailabilityProvider) aliceBridge.recognitionAvailability.get()).isRecognitionAvailable()) {
                Application application = aliceBridge.application;
                OnlineRecognizer.requestPlatformRecognitionLanguages(application, new SpeechKitLanguageHelper$2(application, receiver));
            }
        }
    }

    @Override
    public final List preferences() {
        ArrayList arrayList = new ArrayList();
        Object aiChat = this.mAiChat.value;
        if (aiChat != null) {
            arrayList.add((PreferenceBehavior) aiChat);
        }
        Object cheaper = this.mCheaper.value;
        if (cheaper != null) {
            arrayList.add((PreferenceBehavior) cheaper);
        }
        Object languages = this.mLanguages.value;
        if (languages != null) {
            PreferenceBehavior languagesBehavior = (PreferenceBehavior) languages;
            // Presence alone is not enough: the languages entry is listed only while its
            // appearance reports enabled.
            if (languagesBehavior.appearance.isEnabled()) {
                arrayList.add(languagesBehavior);
            }
        }
        // The spotter, default assistant, headset and icon entries are always added; every other
        // entry depends on an Optional or a condition.
        arrayList.add(this.mSpotter);
        Alice alice = Features.ALICE_LANGUAGE;
        alice.getClass();
        // All three must hold: the flag is true (false when unset), no forced language is
        // configured (empty when unset), and more than one language is supported. For example,
        // with the flag on, no forced language and supported languages ru and en, the entry is
        // added; with only ru supported, it is left out.
        if (ConfigCore.getParam_gJ3kvFI(alice, "change_language_in_settings", false)
                && ConfigCore.getParam_ErsxzFM(alice, "force_alice_language", "").isEmpty()
                && this.mAliceRequestParamsProvider.getSupportedLanguages().size() > 1) {
            arrayList.add(this.mAliceResponseLanguage);
        }
        arrayList.add(this.mDefaultAssistant);
        Object aliceReaderEnabled = this.mAliceReaderEnabled.value;
        if (aliceReaderEnabled != null) {
            arrayList.add((PreferenceBehavior) aliceReaderEnabled);
        }
        Object syncRemindersWithServer = this.mSyncRemindersWithServer.value;
        if (syncRemindersWithServer != null) {
            arrayList.add((PreferenceBehavior) syncRemindersWithServer);
        }
        arrayList.add(this.mHeadset);
        Object silentMode = this.mSilentMode.value;
        if (silentMode != null) {
            arrayList.add((PreferenceBehavior) silentMode);
        }
        // The icon entry is always last, after the optional silent-mode entry.
        arrayList.add(this.mAliceIcon);
        return arrayList;
    }
}
