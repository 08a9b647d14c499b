/*
 * Chats exception for failures with no more specific type; it wraps the given cause.
 */
package com.yandex.yazeka.chats.data.datasource;

public final class ChatsException$UnknownErrorException extends ChatsException {
    public ChatsException$UnknownErrorException(Exception cause) {
        super(cause);
    }
}
