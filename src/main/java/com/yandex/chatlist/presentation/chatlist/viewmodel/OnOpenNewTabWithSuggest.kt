package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * On a tap on the new tab button.
 */
data object OnOpenNewTabWithSuggest : ChatListViewModel.Event()
