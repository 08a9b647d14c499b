/*
 * Value object for one translation request: the texts, an optional source and target language, a
 * format string and an offline flag. The constructor copies the given list into a new ArrayList,
 * so later changes to the caller's list do not reach the request. equals and hashCode are built
 * from these same five fields, so two instances holding equal values compare equal and hash alike.
 */
package ru.yandex.mt.text_translator;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TextTranslatorData {

    public final String format;
    /**
     * Raw-typed list owned by this object. TextTranslatorResponseOnlineTask casts each element to
     * String and skips nulls.
     */
    public final ArrayList texts;
    public final String sourceLang;
    public final String targetLang;
    public final boolean offline;

    public TextTranslatorData(@NonNull List<String> texts,
                              @Nullable String sourceLang,
                              @Nullable String targetLang,
                              @NonNull String format,
                              boolean offline) {
        this.format = format;
        this.offline = offline;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.texts = new ArrayList<>(texts);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TextTranslatorData textTranslatorData = (TextTranslatorData)o;
        return offline == textTranslatorData.offline &&
                format.equals(textTranslatorData.format) &&
                TextUtils.equals(null, null) &&
                Objects.equals(sourceLang, textTranslatorData.sourceLang) &&
                Objects.equals(targetLang, textTranslatorData.targetLang) &&
                texts.equals(textTranslatorData.texts);
    }

    @Override
    public int hashCode() {
        return Objects.hash(format, null, sourceLang, targetLang, texts, 0, offline);
    }
}
