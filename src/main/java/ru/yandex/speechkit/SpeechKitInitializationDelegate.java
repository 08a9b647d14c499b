package ru.yandex.speechkit;

/**
 * Sets the library up on first use, for hosts that start it lazily.
 */
public interface SpeechKitInitializationDelegate {
    void init();
}
