package com.yandex.chatlist.presentation.chatlist.viewmodel

import java.util.UUID

/**
 * On a tap on the chat of a tab.
 *
 * @param tabId the id of the tab that holds the chat
 */
data class OnOpenChatFromTab(
    val tabId: UUID
) : ChatListViewModel.Event()
