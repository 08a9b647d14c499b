/*
 * Maps each player emotion to the matching SpeechKit Emotion constant, which is held in value.
 */
package com.yandex.browser.books.tts;

import ru.yandex.speechkit.Emotion;

public enum PlayerEmotion {
    GOOD(Emotion.GOOD),
    NEUTRAL(Emotion.NEUTRAL),
    EVIL(Emotion.EVIL);

    public final Emotion value;

    PlayerEmotion(Emotion emotion) {
        this.value = emotion;
    }
}
