/*
 * A Vocalization variant that carries one chunk of synthesized audio as a speechkit SoundBuffer,
 * fixed at construction.
 */
package com.yandex.browser.books.tts.data;

import ru.yandex.speechkit.SoundBuffer;

public final class Vocalization$Data extends Vocalization {

    public final SoundBuffer buffer;

    public Vocalization$Data(SoundBuffer soundBuffer) {
        this.buffer = soundBuffer;
    }
}
