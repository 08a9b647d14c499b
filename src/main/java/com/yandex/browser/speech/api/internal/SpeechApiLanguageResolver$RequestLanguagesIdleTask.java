package com.yandex.browser.speech.api.internal;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitSettings;
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitSettings$PlatformLocaleListener;

import java.util.Collections;

import ru.yandex.speechkit.OnlineRecognizer;

/**
 * Requests the recognition languages for SpeechApiLanguageResolver.
 * Moved out of PassportUidProviderIdleTask (kind 5).
 */
public final class SpeechApiLanguageResolver$RequestLanguagesIdleTask extends IdleTask {
    public final SpeechApiLanguageResolver target;

    public SpeechApiLanguageResolver$RequestLanguagesIdleTask(SpeechApiLanguageResolver target) {
        this.target = target;
    }

    @Override
    public final void run() {
        SpeechApiLanguageResolver resolver = (SpeechApiLanguageResolver) this.target;
        // No request starts if one already finished or one is still in flight. The
        // listener is stored before the request, so a second run in the meantime is
        // skipped.
        if (!resolver.mRequestLanguagesTaskCompleted && resolver.mLanguageSettingsListener == null) {
            PushTokenHistograms listener = new PushTokenHistograms(resolver, 19);
            resolver.mLanguageSettingsListener = listener;
            SpeechKitSettings speechKitSettings = resolver.mSpeechKitSettings;
            try {
                OnlineRecognizer.requestPlatformRecognitionLanguages(speechKitSettings.mActivity,
                        new SpeechKitSettings$PlatformLocaleListener(listener));
            } catch (LinkageError e) {
                // Without SpeechKit, fall back to the predefined locales.
                SpeechApiLanguageResolver listenerResolver = (SpeechApiLanguageResolver) listener.histograms;
                // Marking the request complete and clearing the listener stops any later
                // run from retrying.
                listenerResolver.mRequestLanguagesTaskCompleted = true;
                listenerResolver.mLanguageSettingsListener = null;
                listenerResolver.mSpeechkitLocales = SpeechApiLanguageResolver.PREDEFINED_SPEECHKIT_LOCALES;
                listenerResolver.mPlatformLocales = Collections.EMPTY_LIST;
                listenerResolver.mSystemLocale = null;
                listenerResolver.mSelectedLocale = listenerResolver.guessLocale();
            }
        }
        return;
    }
}
