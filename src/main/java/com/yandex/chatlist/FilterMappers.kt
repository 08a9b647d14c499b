package com.yandex.chatlist

import com.yandex.chatlist.data.models.entity.ChatFilterEntity
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem
import com.yandex.yazeka.chatlist.api.domain.model.ChatFilterDomainModel

/** The domain form of a stored filter. */
fun ChatFilterEntity.toDomain(): ChatFilterDomainModel = when (this) {
    is ChatFilterEntity.LocalChatFilterEntity ->
        ChatFilterDomainModel.LocalChatFilterDomainModel(id, unreadCount, textResourceId)
    is ChatFilterEntity.RemoteChatFilterEntity ->
        ChatFilterDomainModel.RemoteChatFilterDomainModel(id, unreadCount, text)
    else -> throw IllegalArgumentException("Unknown chat filter $this")
}

/** The chip that shows a filter. */
fun ChatFilterDomainModel.toUiItem(): ChipsFilterUiItem = when (this) {
    is ChatFilterDomainModel.LocalChatFilterDomainModel -> ChipsFilterUiItem.LocalChipsFilterUiItem(id, textResourceId)
    is ChatFilterDomainModel.RemoteChatFilterDomainModel -> ChipsFilterUiItem.RemoteChipsFilterUiItem(id, unreadCount, text)
}
