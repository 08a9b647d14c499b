package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * Asks to reload the tabs.
 */
data object OnRefreshTabs : ChatListViewModel.Event()
