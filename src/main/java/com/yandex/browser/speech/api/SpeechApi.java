/*
 * Starts speech recognition for a client once three conditions hold: recording has been requested,
 * the record-audio permission is granted, and the wait for languages is over. The static
 * startRecordingIfNeeded reads the locale chosen by the language resolver. It reuses the cached
 * recognizer when that locale matches the last attempted one, and otherwise builds a new
 * recognizer whose listener is bound back to this object. A failure during construction clears the
 * request flags through resetInternalState and is reported to the client as an error.
 */
package com.yandex.browser.speech.api;

import android.app.Activity;
import android.os.Handler;

import com.yandex.alice.IOKitManager;
import com.yandex.alice.SpeechKitManager;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.speech.SpeechController$SpeechApiClient;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitInitException;
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitRecognizer;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.yazeka.R;

public final class SpeechApi {
    /**
     * Locale given to the most recent recognizer build; compared with the selected locale to
     * decide whether the cached recognizer can be reused.
     */
    public String mAttemptedLanguage;
    /**
     * Request flag: cleared as soon as a start proceeds, so repeated calls do not restart
     * recording until it is set again.
     */
    public boolean mCallbacksMustStartRecording;
    public final SpeechKitManager mInitializer;
    public final SpeechApiLanguageResolver mLanguageResolver;
    public final PermissionResolver mPermissionResolver;
    /**
     * Only cleared in this file, by resetInternalState; it is never read here.
     */
    public boolean mRecordingRoutineRunning;
    public SpeechController$SpeechApiClient mSpeechApiClient;
    public SpeechKitRecognizer mSpeechKitRecognizer;
    public final MainRoot$3 mSpeechKitRecognizerFactory;
    public final Handler mHandler = new Handler();
    /**
     * Starts true, so nothing records until this is cleared.
     */
    public boolean mShouldWaitForLanguages = true;

    public SpeechApi(MainRoot$3 mainRoot$3, IOKitManager ioKitManager, SpeechApiLanguageResolver speechApiLanguageResolver, PermissionResolver permissionResolver) {
        this.mSpeechKitRecognizerFactory = mainRoot$3;
        this.mInitializer = ioKitManager;
        this.mLanguageResolver = speechApiLanguageResolver;
        this.mPermissionResolver = permissionResolver;
    }

    public static void startRecordingIfNeeded(SpeechApi speechApi) {
        PermissionResolver permissionResolver = speechApi.mPermissionResolver;
        if (speechApi.mCallbacksMustStartRecording && permissionResolver.hasPermissions("android.permission.RECORD_AUDIO")
                && !speechApi.mShouldWaitForLanguages) {
            SpeechApiLanguageResolver speechApiLanguageResolver = speechApi.mLanguageResolver;
            permissionResolver.hasPermissions("android.permission.RECORD_AUDIO");
            // With no client, the request flag stays set and a later call can still start
            // recording.
            if (speechApi.mSpeechApiClient != null) {
                speechApi.mCallbacksMustStartRecording = false;
                speechApi.mInitializer.initialize();
                String selectedLocale = speechApiLanguageResolver.mSelectedLocale;
                CallbackHolder callbackHolder = speechApiLanguageResolver.mRecognitionLanguagePreferences;
                boolean areEqual = selectedLocale.equals(speechApi.mAttemptedLanguage);
                // Rebuild when there is no recognizer or the locale changed: a recognizer cached
                // for "ru-RU" is replaced when "en-US" is selected, and reused when "ru-RU" is
                // selected again.
                if (speechApi.mSpeechKitRecognizer == null || !areEqual) {
                    try {
                        // Recorded before construction, so it holds the new locale even if the
                        // build below throws.
                        speechApi.mAttemptedLanguage = selectedLocale;
                        SpeechApiRecognizerListener update = new SpeechApiRecognizerListener(speechApi);
                        String attemptedLanguage = speechApi.mAttemptedLanguage;
                        // Cleared only when the attempted language is the preferred or the app language and is available
                        boolean languageUnavailable = true;
                        // Example: if the attempted locale equals the stored voice-search
                        // preference and is in the available list, the flag becomes false. If it
                        // matches neither the preference nor the locale mapped from the app
                        // language, it stays true.
                        if (attemptedLanguage != null) {
                            if (!attemptedLanguage.equals((String) ((PreferencesManager) callbackHolder.other).voiceSearchLanguage.retrieve())) {
                                String appLanguage = ((Activity) callbackHolder.callback).getString(R.string.bro_common_lang);
                                // The app-language string is mapped to a locale through
                                // LANGUAGE_TO_LOCALE before the comparison.
                                if (attemptedLanguage.equals((String) SpeechApiLanguageResolver.LANGUAGE_TO_LOCALE.get(appLanguage))) {
                                    languageUnavailable = !speechApiLanguageResolver.getAvailableLanguages().contains(attemptedLanguage);
                                }
                            } else {
                                languageUnavailable = !speechApiLanguageResolver.getAvailableLanguages().contains(attemptedLanguage);
                            }
                        }
                        VizorFeature feature = Features.VOICE_SEARCH_LANGUAGE;
                        String forcedTopic = ConfigCore.getParam_ErsxzFM(feature, "force_voice_search_topic", "");
                        // An empty config value becomes null, so the recognizer receives no forced
                        // topic.
                        if (forcedTopic.length() == 0) {
                            forcedTopic = null;
                        }
                        SpeechKitRecognizer recognizer;
                        try {
                            recognizer = new SpeechKitRecognizer(selectedLocale, update, languageUnavailable, forcedTopic);
                        } catch (RuntimeException | LinkageError error) {
                            throw new SpeechKitInitException(error);
                        }
                        speechApi.mSpeechKitRecognizer = recognizer;
                    } catch (SpeechKitInitException e) {
                        // Clears both flags, so a new request is needed before another attempt.
                        speechApi.resetInternalState();
                        SpeechController$SpeechApiClient speechApiClient = speechApi.mSpeechApiClient;
                        if (speechApiClient != null) {
                            speechApiClient.onError(new ru.yandex.speechkit.Error(101, e.getMessage()));
                            return;
                        }
                        return;
                    }
                }
                // Reached both for a reused recognizer and for a freshly built one.
                speechApi.mSpeechKitRecognizer.mRecognizer.startRecording();
            }
        }
    }

    /**
     * Clears only the two flags; the cached recognizer and the attempted language are kept.
     */
    public final void resetInternalState() {
        this.mCallbacksMustStartRecording = false;
        this.mRecordingRoutineRunning = false;
    }
}
