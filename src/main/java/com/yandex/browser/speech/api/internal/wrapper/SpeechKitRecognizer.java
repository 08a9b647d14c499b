/*
 * Wraps one SpeechKit OnlineRecognizer, built once in the constructor from a language code, an
 * optional model name and a platform-recognizer flag, always with voice activity detection on and
 * punctuation off.
 */
package com.yandex.browser.speech.api.internal.wrapper;

import flex.engine.ui.scaffold.ScaffoldUpdate;

import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineModel;
import ru.yandex.speechkit.OnlineRecognizer;

public final class SpeechKitRecognizer {
    public final OnlineRecognizer mRecognizer;

    public SpeechKitRecognizer(String languageCode, ScaffoldUpdate scaffoldUpdate, boolean usePlatformRecognizer, String modelName) {
        OnlineModel onlineModel;
        Language language = new Language(languageCode);
        // A null model name falls back to the predefined QUERIES model, and any non-null name
        // builds its own OnlineModel.
        if (modelName != null) {
            onlineModel = new OnlineModel(modelName);
        } else {
            onlineModel = OnlineModel.QUERIES;
        }
        this.mRecognizer = new OnlineRecognizer.Builder(language, onlineModel, scaffoldUpdate).setUsePlatformRecognizer(usePlatformRecognizer).setVadEnabled(true).setEnablePunctuation(false).build();
    }
}
