/*
 * Abstract base for chats exceptions; it passes the cause to Exception and also keeps it in a
 * final field, which getCause returns.
 */
package com.yandex.yazeka.chats.data.datasource;

public abstract class ChatsException extends Exception {
    public final Throwable cause;

    public ChatsException(Exception cause) {
        super(cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
