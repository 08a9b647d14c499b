/*
 * Callbacks for an ASR reporting state: microphone press, error and session end.
 */
package ru.yandex.mt.asr.logger;

public interface AsrReporterImpl$State {
    void onError();

    void onMicPressed();

    void onSessionEnded();
}
