package ru.yandex.mt.text_translator;

import com.yandex.qrscanner.google.QrEmailData;

/**
 * Default kind of result. Only the class distinguishes it from $Llm.
 */
public final class TextTranslatorResponse$Default implements TextTranslatorResponse {
    public final QrEmailData result;

    public TextTranslatorResponse$Default(QrEmailData result) {
        this.result = result;
    }
}
