/*
 * Lists the two screens a back action can redirect to: the chat list or the all-chats screen.
 */
package com.yandex.yazeka.chatlist.api.domain.backhandling;

public enum BackHandlingScreenRedirectionVariant {
    CHAT_LIST_SCREEN,
    ALL_CHATS_SCREEN;

    BackHandlingScreenRedirectionVariant() {
    }
}
