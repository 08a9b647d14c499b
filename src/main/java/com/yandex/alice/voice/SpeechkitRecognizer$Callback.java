/*
 * Receives recognition events: partial or final text, start, finish and changes in voice power.
 */
package com.yandex.alice.voice;

public interface SpeechkitRecognizer$Callback {
    void onRecognize(String text, boolean isFinal);

    void onRecognizeFinish();

    void onRecognizeStart();

    void onVoicePowerChange(float power);
}
