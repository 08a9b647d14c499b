package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * On a tap on undo after a tab was closed.
 */
data object OnRestoreTab : ChatListViewModel.Event()
