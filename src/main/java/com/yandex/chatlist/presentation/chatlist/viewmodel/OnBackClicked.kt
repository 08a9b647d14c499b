package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При нажатии кнопки back
 */
data object OnBackClicked : ChatListViewModel.Event()                  // При нажатии кнопки back
