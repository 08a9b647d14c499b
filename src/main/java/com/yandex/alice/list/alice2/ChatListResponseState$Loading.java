/*
 * Loading state of a chat-list response with no data; the two static instances are distinct
 * objects and never compare equal.
 */
package com.yandex.alice.list.alice2;

public final class ChatListResponseState$Loading implements ChatListResponseState {
    public static final ChatListResponseState$Loading INSTANCE = new ChatListResponseState$Loading();
    public static final ChatListResponseState$Loading INSTANCE_COPY = new ChatListResponseState$Loading();
}
