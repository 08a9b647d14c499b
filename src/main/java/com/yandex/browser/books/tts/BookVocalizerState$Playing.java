/*
 * A vocalizer state for a book section that is playing; it adds the same stored toggleService flag
 * as the paused state.
 */
package com.yandex.browser.books.tts;

import com.yandex.browser.books.data.content.BookSection;

import org.zenvovel.book.Book;

public final class BookVocalizerState$Playing extends BookVocalizerState$InProgress {
    public final boolean toggleService;

    public BookVocalizerState$Playing(Book book, BookSection section, BookVocalizerMetadata metadata, boolean toggleService) {
        super(book, section, metadata);
        this.toggleService = toggleService;
    }
}
