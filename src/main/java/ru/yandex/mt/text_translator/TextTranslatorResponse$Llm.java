package ru.yandex.mt.text_translator;

import com.yandex.qrscanner.google.QrEmailData;

/**
 * Same shape as $Default. Only the class tells the two kinds apart.
 */
public final class TextTranslatorResponse$Llm implements TextTranslatorResponse {
    public final QrEmailData result;

    public TextTranslatorResponse$Llm(QrEmailData result) {
        this.result = result;
    }
}
