package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При инициализации списка чатов
 */
data object OnChatListInit : ChatListViewModel.Event()                         // При инициализации списка чатов
