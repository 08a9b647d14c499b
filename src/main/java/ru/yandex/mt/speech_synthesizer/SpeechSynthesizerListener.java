/*
 * Callbacks a synthesizer sends to its clients; all but onSynthesizerReady carry the client id.
 */
package ru.yandex.mt.speech_synthesizer;

public interface SpeechSynthesizerListener {

    void onSpeakingError(int clientId);

    void onSpeakingStart(int clientId);

    void onSpeakingStop(int clientId);

    void onSynthesizerReady();

}
