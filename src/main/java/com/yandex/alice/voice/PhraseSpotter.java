package com.yandex.alice.voice;

import com.yandex.alice.SpotterModel;
import com.yandex.alice.huawei.IOPhraseSpotterDelegate$PhraseSpotterListenerImpl;

/**
 * Callers must call stop to end listening.
 */
public interface PhraseSpotter {
    /**
     * Starts listening and recording audio.
     * @param listener notification listener
     */
    void start(SpotterListener listener);

    /**
     * Starts listening but does not record anything.
     * @param listener notification listener
     */
    default void startWithoutRecording(IOPhraseSpotterDelegate$PhraseSpotterListenerImpl listener) {
        // Unless overridden, this falls back to start, so recording still happens. The listener
        // must also be a SpotterListener.
        this.start(listener);
    }

    /**
     * Stops listening and recording
     */
    void stop();

    /**
     * Replaces current phrase spotter model.
     */
    void setActiveModel(SpotterModel model);
}
