package ru.yandex.speechkit.internal;

/** The native binding of the audio player a vocalizer plays through, reached by its handle. */
public abstract class AudioPlayerJniAdapter extends NativeHandleHolder {
}
