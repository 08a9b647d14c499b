package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * Меняет видимость меню айтема в BS
 * @param elementId идентификатор айтема
 */
data class OnChangeChatItemMenuVisibility(          // При отображении меню у элемента
    val elementId: String
) : ChatListViewModel.Event()
