/*
 * Created eagerly at class load; every getInstance caller shares this one settings object.
 */
package ru.yandex.speechkit;

/**
 * The library's single instance.
 */
public class SpeechKit extends BaseSpeechKit {
    private static final SpeechKit INSTANCE = new SpeechKit();

    public static SpeechKit getInstance() {
        return INSTANCE;
    }
}
