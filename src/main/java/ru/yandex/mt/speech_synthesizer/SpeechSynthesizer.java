package ru.yandex.mt.speech_synthesizer;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.ListenerHost;

/**
 * A synthesizer that holds listeners and must be destroyed after use.
 */
public interface SpeechSynthesizer extends Destroyable, ListenerHost {
}
