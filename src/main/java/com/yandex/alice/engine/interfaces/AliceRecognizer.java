/*
 * Contract to submit the current recognition, or to cancel recognition alone.
 */
package com.yandex.alice.engine.interfaces;

public interface AliceRecognizer {
    void submitRecognition();

    void cancelRecognitionOnly();

}
