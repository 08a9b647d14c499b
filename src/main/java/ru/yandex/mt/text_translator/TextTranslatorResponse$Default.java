/*
 * Response variant wrapping a TextTranslatorResult. The online task and YandexTextTranslator
 * handle it alongside TextTranslatorResponse$Llm.
 */
package ru.yandex.mt.text_translator;

public final class TextTranslatorResponse$Default implements TextTranslatorResponse {
    public final TextTranslatorResult result;

    public TextTranslatorResponse$Default(TextTranslatorResult result) {
        this.result = result;
    }
}
