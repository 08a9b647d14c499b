package com.yandex.browser.speech;

/**
 * Receives the recognition outcome as the voice search case of SpeechControllerParamsProvider.
 */
public interface SpeechControllerDelegate {
    void onResult(SpeechControllerParamsProvider result);
}
