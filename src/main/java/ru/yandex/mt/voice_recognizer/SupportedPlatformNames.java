/*
 * Single-method hook that takes a RecognizerFactoryBase to request languages for.
 */
package ru.yandex.mt.voice_recognizer;

public interface SupportedPlatformNames {

    void requestLangs(RecognizerFactoryBase listener);
}
