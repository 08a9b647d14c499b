package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При удалении чата из истории
 *
 * @param elementId идентификатор айтема, который схлопывается
 * @param chatId идентификатор удаляемого чата
 */
data class OnChatFromHistoryDeleted(                // При удалении чата из истории
    val elementId: String,
    val chatId: String
) : ChatListViewModel.Event()
