/*
 * The second response variant, wrapping a TextTranslatorResult and handled the same way as
 * TextTranslatorResponse$Default.
 */
package ru.yandex.mt.text_translator;

public final class TextTranslatorResponse$Llm implements TextTranslatorResponse {
    public final TextTranslatorResult result;

    public TextTranslatorResponse$Llm(TextTranslatorResult result) {
        this.result = result;
    }
}
