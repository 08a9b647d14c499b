package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При нажатии кнопки удаления всех вкладок
 */
data object OnCloseAllTabsClicked : ChatListViewModel.Event()
