package com.yandex.browser.speech;

/**
 * Receives the recognition outcome as a SpeechController$2 instance.
 */
public interface SpeechControllerDelegate {
    void onResult(SpeechController$2 speechController$2);
}
