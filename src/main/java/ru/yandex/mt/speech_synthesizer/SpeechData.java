/*
 * Immutable request for one utterance: the text, a language code, a speech rate and an offline
 * flag, passed to a synthesizer's support check and play call.
 */
package ru.yandex.mt.speech_synthesizer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class SpeechData {

    @NonNull
    public final String text;
    @NonNull
    public final String lang;
    public final float speed;
    public final boolean offline;

    public SpeechData(@NonNull String text,
                      @NonNull String lang,
                      float speed,
                      boolean offline) {
        this.text = text;
        this.lang = lang;
        this.speed = speed;
        this.offline = offline;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SpeechData) {
            SpeechData data = (SpeechData) obj;
            // Speeds count as equal when they match to one decimal place in US format, so 1.04 and
            // 0.96 both become "1.0"; the offline flag is not compared.
            return TextUtils.equals(text, data.text)
                    && TextUtils.equals(lang, data.lang)
                    && TextUtils.equals(
                    String.format(Locale.US, "%.1f", speed),
                    String.format(Locale.US, "%.1f", data.speed));
        }
        return false;
    }

}
