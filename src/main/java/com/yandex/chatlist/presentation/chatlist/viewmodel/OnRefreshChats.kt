package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * Asks to reload the chats.
 */
data object OnRefreshChats : ChatListViewModel.Event()
