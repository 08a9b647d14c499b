/*
 * Common type for chat-list response states such as loading and failure.
 */
package com.yandex.alice.list.alice2;

public interface ChatListResponseState {
}
