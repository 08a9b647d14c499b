/*
 * Voice recognizer contract that hosts VoiceRecognizerListener instances and can be destroyed; it
 * declares no methods of its own.
 */
package ru.yandex.mt.voice_recognizer;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.ListenerHost;

public interface VoiceRecognizer extends ListenerHost<VoiceRecognizerListener>, Destroyable {}
