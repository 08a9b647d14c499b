/*
 * Contract for a translator driven by request id: requestTranslation starts work tagged with
 * requestId, abortTranslation cancels it, and outcomes go to registered TextTranslatorListener
 * instances.
 */
package ru.yandex.mt.text_translator;

import androidx.annotation.NonNull;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.ListenerHost;

public interface TextTranslator extends Destroyable, ListenerHost<TextTranslatorListener> {

    void requestTranslation(@NonNull TextTranslatorData data, int requestId);

    void abortTranslation(int requestId);
}
