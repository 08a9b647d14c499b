/*
 * Describes chat list entries that come from history or from an open tab and share their display
 * fields in ChatDomainData. Each variant derives its own elementId.
 */
package com.yandex.yazeka.chatlist.api.domain.model

import java.util.UUID

sealed interface ChatListDomainModel {
    data class ChatFromHistoryListDomainModel(
        val chatId: String,
        override val data: ChatDomainData
    ) : ChatListDomainModel {
        /**
         * A history entry's element id is its chat id.
         */
        val elementId: String = chatId
    }

    data class ChatFromTabListDomainModel(
        val chatId: String,
        val tabId: UUID,
        override val data: ChatDomainData
    ) : ChatListDomainModel {
        /**
         * A tab entry is keyed by the tab's UUID, so two tabs showing the same chat stay separate
         * elements.
         */
        val elementId: String = tabId.toString()
    }

    val data: ChatDomainData

    data class ChatDomainData(
        val title: String,
        val subtitle: String,
        val path: String?,
        val time: Long?,
        val tags: List<*>,
        val unreadCount: Int
    )
}
