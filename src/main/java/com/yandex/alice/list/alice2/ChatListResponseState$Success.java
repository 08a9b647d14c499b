package com.yandex.alice.list.alice2;

/**
 * The dialogs were fetched, or the failure was an intercepted authorization error.
 */
public final class ChatListResponseState$Success implements ChatListResponseState {
    public static final ChatListResponseState$Success INSTANCE = new ChatListResponseState$Success();
}
