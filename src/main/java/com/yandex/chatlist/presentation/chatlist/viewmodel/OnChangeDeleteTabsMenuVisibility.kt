package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При нажатии "закрыть все вкладки" в меню
 */
data object OnChangeDeleteTabsMenuVisibility : ChatListViewModel.Event()   // При нажатии "удалить все вкладки" в меню
