package com.yandex.chatlist.presentation.chatlist.viewmodel

import java.util.UUID

/**
 * При удалении чата из вкладки
 *
 * @param elementId идентификатор айтема, который схлопывается
 * @param tabId идентификатор вкладки, из которой удаляется чат
 * @param chatId идентификатор удаляемого чата
 */
data class OnChatFromTabDeleted(                    // При удалении чата из вкладки
    val elementId: String,
    val tabId: UUID,
    val chatId: String
) : ChatListViewModel.Event()
