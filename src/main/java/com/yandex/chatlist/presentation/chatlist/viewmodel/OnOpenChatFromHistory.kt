package com.yandex.chatlist.presentation.chatlist.viewmodel

/**
 * При нажатии на чат из истории
 *
 * @param chatId идентификатор открываемого чата
 * @param path путь, на котором находился открываемый чат
 */
data class OnOpenChatFromHistory(                  // При нажатии на чат из истории
    val chatId: String,
    val path: String?
) : ChatListViewModel.Event()
