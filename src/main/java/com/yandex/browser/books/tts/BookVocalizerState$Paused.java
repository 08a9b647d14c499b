/*
 * A vocalizer state for a book section whose playback is paused; it adds a toggleService flag that
 * this class only stores.
 */
package com.yandex.browser.books.tts;

import com.yandex.browser.books.data.content.BookSection;

import org.zenvovel.book.Book;

public final class BookVocalizerState$Paused extends BookVocalizerState$InProgress {
    public final boolean toggleService;

    public BookVocalizerState$Paused(Book book, BookSection section, BookVocalizerMetadata metadata, boolean toggleService) {
        super(book, section, metadata);
        this.toggleService = toggleService;
    }
}
