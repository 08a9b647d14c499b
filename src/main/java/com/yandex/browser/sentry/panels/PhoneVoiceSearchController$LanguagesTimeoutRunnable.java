package com.yandex.browser.sentry.panels;

import com.yandex.browser.speech.api.SpeechApi;

/**
 * Stops waiting for the recognition languages and starts recording if it is still wanted. Moved,
 * body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 23).
 */
public final class PhoneVoiceSearchController$LanguagesTimeoutRunnable implements Runnable {
    public final SpeechApi target;

    public PhoneVoiceSearchController$LanguagesTimeoutRunnable(SpeechApi target) {
        this.target = target;
    }

    @Override
    public void run() {
        SpeechApi speechApi = this.target;
        speechApi.mShouldWaitForLanguages = false;
        SpeechApi.startRecordingIfNeeded(speechApi);
    }
}
