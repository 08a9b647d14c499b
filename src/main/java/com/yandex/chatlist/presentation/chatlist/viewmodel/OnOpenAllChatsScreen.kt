package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При нажатии на кнопку show all
 */
data object OnOpenAllChatsScreen : ChatListViewModel.Event()
