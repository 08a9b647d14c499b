package ru.yandex.speechkit;

import androidx.annotation.NonNull;

/** Hears a phrase spotter: a spotted phrase, its start and its errors. */
public interface PhraseSpotterListener {
    void onPhraseSpotted(@NonNull PhraseSpotter phraseSpotter, @NonNull String phrase, int channel);

    void onPhraseSpotterStarted(@NonNull PhraseSpotter phraseSpotter);

    void onPhraseSpotterError(@NonNull PhraseSpotter phraseSpotter, @NonNull Error error);
}
