package com.yandex.chatlist.presentation.chatlist.viewmodel

import java.util.UUID

/**
 * On a tap on a tab.
 *
 * @param tabId the id of the tab to open
 */
data class OnOpenTabClicked(
    val tabId: UUID
) : ChatListViewModel.Event()
