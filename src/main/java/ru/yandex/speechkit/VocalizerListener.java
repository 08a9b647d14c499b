package ru.yandex.speechkit;

/** Hears a vocalizer: the synthesized sound, its playing and its errors. */
public interface VocalizerListener {

    void onPartialSynthesis(Vocalizer vocalizer, SoundBuffer soundBuffer);

    void onSynthesisDone(Vocalizer vocalizer);

    void onPlayingBegin(Vocalizer vocalizer);

    void onPlayingDone(Vocalizer vocalizer);

    void onVocalizerError(Vocalizer vocalizer, Error error);
}
