/*
 * Stores the optional back dispatcher for the chat list screen, given at construction; there is no
 * other behaviour.
 */
package com.yandex.browser.tabs.chatlist;

import com.yandex.yatagan.Optional;

public final class ChatListScreenCloserImpl {
    public final Optional chatListBackDispatcher;

    public ChatListScreenCloserImpl(
            Optional chatListBackDispatcher) {
        this.chatListBackDispatcher = chatListBackDispatcher;
    }

}
