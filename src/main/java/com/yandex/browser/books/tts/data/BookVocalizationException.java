/*
 * A runtime exception that carries a speechkit Error and builds its message from the error's
 * string form. For example, an error that prints as E gives the message "Vocalization error: [E]".
 */
package com.yandex.browser.books.tts.data;

public final class BookVocalizationException extends RuntimeException {
    public final ru.yandex.speechkit.Error error;

    public BookVocalizationException(ru.yandex.speechkit.Error error) {
        super("Vocalization error: [" + error + ']');
        this.error = error;
    }
}
