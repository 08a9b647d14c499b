package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * On a tap on the tabs filter chip.
 */
data object OnTabFilterChipClicked : ChatListViewModel.Event()
