package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * Asks to open the new tab page.
 */
data object OnOpenNtp : ChatListViewModel.Event()
