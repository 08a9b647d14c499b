/*
 * Builds one SpeechKit OnlineRecognizer at construction and exposes it through mRecognizer, with
 * voice activity detection on, punctuation off and the platform-recognizer flag passed through
 * unchanged.
 */
package com.yandex.browser.speech.api.internal.wrapper;

import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineModel;
import ru.yandex.speechkit.OnlineRecognizer;
import ru.yandex.speechkit.RecognizerListener;

public final class SpeechKitRecognizer {
    public final OnlineRecognizer mRecognizer;

    public SpeechKitRecognizer(String languageCode, RecognizerListener recognizerListener, boolean usePlatformRecognizer, String modelName) {
        OnlineModel onlineModel;
        Language language = new Language(languageCode);
        // A null modelName selects the built-in QUERIES model; any other value is wrapped as a
        // named OnlineModel.
        if (modelName != null) {
            onlineModel = new OnlineModel(modelName);
        } else {
            onlineModel = OnlineModel.QUERIES;
        }
        this.mRecognizer = new OnlineRecognizer.Builder(language, onlineModel, recognizerListener).setUsePlatformRecognizer(usePlatformRecognizer).setVadEnabled(true).setEnablePunctuation(false).build();
    }
}
