/*
 * Holds, in final fields, what the bottom-bar player shows for the book being read aloud: its id,
 * title, authors, preview, chosen voice and speed code. The constructor stores each argument
 * unchanged and performs no checks, so nulls pass through.
 */
package com.yandex.browser.books.tts;

import com.yandex.browser.books.library.list.BookPreview;

public final class BookVocalizerBottomBarData {

    public final long bookId;
    public final String title;
    public final String authors;
    public final BookPreview preview;
    /**
     * One of {@link PlayerVoice}.
     */
    public final PlayerVoice voice;
    /**
     * Player speed: 1 is NORMAL, 2 is FASTER, 3 is FASTEST.
     */
    public final int speed;

    public BookVocalizerBottomBarData(long bookId, String title, String authors,
                               BookPreview preview, PlayerVoice voice, int speed) {
        this.bookId = bookId;
        this.title = title;
        this.authors = authors;
        this.preview = preview;
        this.voice = voice;
        this.speed = speed;
    }
}
