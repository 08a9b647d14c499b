/*
 * Callbacks for a finished translation request. Each carries the caller's requestId and the
 * request data, together with either the result or the error.
 */
package ru.yandex.mt.text_translator;

public interface TextTranslatorListener {

    void onTranslateResult(int requestId, TextTranslatorData data, TextTranslatorResult result);

    void onTranslateError(int requestId, TextTranslatorData data, Throwable throwable);
}
