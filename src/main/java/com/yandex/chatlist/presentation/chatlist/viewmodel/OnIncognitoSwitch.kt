package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При переключении в инкогнито
 */
data object OnIncognitoSwitch : ChatListViewModel.Event()
