/*
 * Receives SpeechKit's platform-language lookup and writes the outcome into the
 * SpeechApiLanguageResolver reached through mListener.histograms. Both callbacks mark the request
 * task completed and drop the resolver's settings listener. They then fill the locale lists and
 * system locale and set mSelectedLocale from guessLocale(), so the guess runs only after the new
 * lists are assigned. Only a successful result also saves the guessed locale under the
 * "resolved_voice_locale" preference.
 */
package com.yandex.browser.speech.api.internal.wrapper;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineRecognizer;

public final class SpeechKitSettings$PlatformLocaleListener implements OnlineRecognizer.GetPlatformLanguagesListener {
    public final PushTokenHistograms mListener;

    public SpeechKitSettings$PlatformLocaleListener(PushTokenHistograms pushTokenHistograms) {
        this.mListener = pushTokenHistograms;
    }

    @Override // ru.yandex.speechkit.OnlineRecognizer.GetPlatformLanguagesListener
    public final void onError() {
        SpeechApiLanguageResolver speechApiLanguageResolver = (SpeechApiLanguageResolver) this.mListener.histograms;
        speechApiLanguageResolver.mRequestLanguagesTaskCompleted = true;
        speechApiLanguageResolver.mLanguageSettingsListener = null;
        // On failure the resolver falls back to the predefined SpeechKit locale list, no platform
        // locales and a null system locale, and the guess is not saved to preferences.
        speechApiLanguageResolver.mSpeechkitLocales = SpeechApiLanguageResolver.PREDEFINED_SPEECHKIT_LOCALES;
        speechApiLanguageResolver.mPlatformLocales = Collections.emptyList();
        speechApiLanguageResolver.mSystemLocale = null;
        speechApiLanguageResolver.mSelectedLocale = speechApiLanguageResolver.guessLocale();
    }

    @Override // ru.yandex.speechkit.OnlineRecognizer.GetPlatformLanguagesListener
    public final void onResult(String systemLocale, List platformLocales) {
        List locales;
        // A null platform list is stored as an empty list, so the resolver never holds null there.
        if (platformLocales == null) {
            locales = Collections.emptyList();
        } else {
            locales = platformLocales;
        }
        Language[] sKRecognitionLanguages = OnlineRecognizer.getSKRecognitionLanguages();
        ArrayList arrayList = new ArrayList(4);
        // Only the first four SpeechKit recognition languages are copied, so the array must hold
        // at least four entries or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < 4; i++) {
            arrayList.add(sKRecognitionLanguages[i].getValue());
        }
        SpeechApiLanguageResolver speechApiLanguageResolver = (SpeechApiLanguageResolver) this.mListener.histograms;
        speechApiLanguageResolver.mRequestLanguagesTaskCompleted = true;
        speechApiLanguageResolver.mLanguageSettingsListener = null;
        speechApiLanguageResolver.mSystemLocale = systemLocale;
        speechApiLanguageResolver.mSpeechkitLocales = arrayList;
        speechApiLanguageResolver.mPlatformLocales = locales;
        String guessLocale = speechApiLanguageResolver.guessLocale();
        speechApiLanguageResolver.mSelectedLocale = guessLocale;
        speechApiLanguageResolver.mRecognitionLanguagePreferences.getClass();
        CommonPreferences.setString("resolved_voice_locale", guessLocale);
    }
}
