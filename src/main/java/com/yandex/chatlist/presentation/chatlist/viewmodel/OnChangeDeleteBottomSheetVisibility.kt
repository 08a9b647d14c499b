package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * Меняет видимость BS "Закрыть все вкладки"
 */
data object OnChangeDeleteBottomSheetVisibility : ChatListViewModel.Event()
