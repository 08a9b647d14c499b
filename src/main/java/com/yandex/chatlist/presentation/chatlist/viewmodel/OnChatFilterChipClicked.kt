package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При нажатии на фильтр чатов и вкладок
 *
 * @param chipId идентификатор фильтра, на который нажали
 */
data class OnChatFilterChipClicked(                 // При нажатии на фильтр чатов и вкладок
    val chipId: String
) : ChatListViewModel.Event()
