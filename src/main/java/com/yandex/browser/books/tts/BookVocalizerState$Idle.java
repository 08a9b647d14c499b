/*
 * A vocalizer state with no book or section; callers use the shared INSTANCE.
 */
package com.yandex.browser.books.tts;

public final class BookVocalizerState$Idle extends BookVocalizerState {
    public static final BookVocalizerState$Idle INSTANCE = new BookVocalizerState$Idle();
}
