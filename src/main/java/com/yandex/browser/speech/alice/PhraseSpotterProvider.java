package com.yandex.browser.speech.alice;

import android.app.Application;

/**
 * Keeps only the Application passed in and exposes no other state.
 */
public final class PhraseSpotterProvider {
    public final Application mApplication;

    public PhraseSpotterProvider(Application application) {
        mApplication = application;
    }
}
