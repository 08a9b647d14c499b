/*
 * Lists the voices the player offers, each bound to a SpeechKit Voice built from its name.
 */
package com.yandex.browser.books.tts;

import ru.yandex.speechkit.Voice;

public enum PlayerVoice {
    SHITOVA_US(new Voice("shitova.gpu")),
    ERMIL(new Voice("ermil.gpu"));

    public final Voice value;

    PlayerVoice(Voice voice) {
        this.value = voice;
    }
}
