package com.yandex.alice;

/**
 * One-time setup hook; SpeechKitManager.STUB implements it as no-op.
 */
public interface SpeechKitInitializer {
    /**
     * Initializes the SpeechKit library.
     */
    void initialize();
}
