package com.yandex.chatlist.presentation.chatlist.viewmodel

import java.util.UUID

/**
 * При нажатии кнопки удаления вкладки
 *
 * @param tabId идентификатор вкладки, которую нужно удалить
 */
data class OnCloseTabClicked(                       // При нажатии кнопки закрыть таб
    val tabId: UUID
) : ChatListViewModel.Event()
