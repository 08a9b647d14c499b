/*
 * An in-progress vocalizer state that also carries a SpeechKit error, alongside the book, section
 * and metadata it inherits.
 */
package com.yandex.browser.books.tts;

import com.yandex.browser.books.data.content.BookSection;

import org.zenvovel.book.Book;

public final class BookVocalizerState$Failed extends BookVocalizerState$InProgress {
    public final ru.yandex.speechkit.Error error;

    public BookVocalizerState$Failed(Book book, BookSection section, BookVocalizerMetadata metadata, ru.yandex.speechkit.Error error) {
        super(book, section, metadata);
        this.error = error;
    }

    @Override
    public final String toString() {
        // Appends the error in angle brackets after the inherited class-and-section text.
        return super.toString() + "<" + this.error + ">";
    }
}
