package ru.yandex.mt.voice_recognizer;

import ru.yandex.speechkit.Language;

/**
 * The recognizer chosen for a request's language (the voice recognizer's role of the merged
 * okio.PriorityQueue, kind 18): the language in array and the recognizer type in size, an unboxed
 * enum value (1 none, 2 online, 4 the platform's). The field names are the ones
 * YandexVoiceRecognizer reads.
 */
public final class RecognizerLangConfig {
    public final Language array;
    public final int size;

    public RecognizerLangConfig(Language language, int recognizerType) {
        this.array = language;
        this.size = recognizerType;
    }
}
