/*
 * A BookException subtype that carries only a message, passed straight to the parent constructor.
 */
package com.yandex.browser.books.reader;

import androidx.annotation.NonNull;

import org.zenvovel.format.BookException;

public final class BookOpenException extends BookException {
    public BookOpenException(@NonNull String message) {
        super(message);
    }
}
