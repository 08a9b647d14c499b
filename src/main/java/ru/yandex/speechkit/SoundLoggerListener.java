package ru.yandex.speechkit;

/**
 * Told by the native sound logger how sending an audio chunk went (see SoundLogger.send).
 */
public interface SoundLoggerListener {
}
