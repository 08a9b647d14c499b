/*
 * Chats exception for the not-found case; it wraps the given cause and adds no state.
 */
package com.yandex.yazeka.chats.data.datasource;

public final class ChatsException$NotFoundException extends ChatsException {
    public ChatsException$NotFoundException(Exception cause) {
        super(cause);
    }
}
