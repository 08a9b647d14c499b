/*
 * Wraps one speechkit SoundBuffer in an immutable holder whose only field is set once, at
 * construction.
 */
package com.yandex.browser.books.tts.data;

import ru.yandex.speechkit.SoundBuffer;

public final class BookVocalizationData {
    public final SoundBuffer buffer;

    public BookVocalizationData(SoundBuffer buffer) {
        this.buffer = buffer;
    }
}
