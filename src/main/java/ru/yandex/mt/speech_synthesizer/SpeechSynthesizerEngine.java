/*
 * Contract shared by the speech engines: offline capability, current locale, readiness, and
 * language and text support checks.
 */
package ru.yandex.mt.speech_synthesizer;

import androidx.annotation.Nullable;

public interface SpeechSynthesizerEngine {

    boolean canWorkOffline();

    String getLocale();

    boolean isInitialized();

    boolean isLangSupported(@Nullable String lang);

    boolean isTextSupported(@Nullable String text);

}
