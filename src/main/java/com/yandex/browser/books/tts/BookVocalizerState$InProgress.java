/*
 * Base for the vocalizer states tied to a book: it holds the book, the current section and the
 * voice and speed metadata that the Playing, Paused and Failed subclasses share.
 */
package com.yandex.browser.books.tts;

import com.yandex.browser.books.data.content.BookSection;

import org.zenvovel.book.Book;

public abstract class BookVocalizerState$InProgress extends BookVocalizerState {
    public final Book book;
    public final BookSection section;
    public final BookVocalizerMetadata metadata;

    public BookVocalizerState$InProgress(Book book, BookSection section, BookVocalizerMetadata metadata) {
        this.book = book;
        this.section = section;
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        // Uses the runtime subclass's simple name, so each subclass prints under its own name with
        // the section.
        return getClass().getSimpleName() + "(" + this.section + ")";
    }
}
