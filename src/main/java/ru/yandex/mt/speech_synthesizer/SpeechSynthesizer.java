package ru.yandex.mt.speech_synthesizer;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.ListenerHost;

/**
 * A synthesizer that holds listeners and must be destroyed after use. isSupportedSpeechData
 * gives 0 for nothing to speak, 1 for data it cannot play and 2 for playable data.
 */
public interface SpeechSynthesizer extends Destroyable, ListenerHost<SpeechSynthesizerListener> {

    boolean isSpeaking();

    int isSupportedSpeechData(SpeechData speechData);

    void startSpeaking(SpeechData speechData, int clientId);
}
