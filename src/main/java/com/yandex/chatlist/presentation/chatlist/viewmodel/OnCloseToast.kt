package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При закрытии тоста
 */
data object OnCloseToast : ChatListViewModel.Event()                       // При закрытии тоста
