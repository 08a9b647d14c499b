package ru.yandex.speechkit;

/** Recognizes speech from an audio source; its listener hears the recording and the results. */
public interface Recognizer {

    void prepare();

    void startRecording();

    void stopRecording();

    void cancel();

    void destroy();
}
