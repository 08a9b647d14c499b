/*
 * Describes a chat filter that has either a string resource label or a plain text label, with an
 * id and an unread count.
 */
package com.yandex.yazeka.chatlist.api.domain.model

sealed interface ChatFilterDomainModel {
    val id: String

    /**
     * Here unreadCount defaults to zero; the remote variant requires it.
     */
    data class LocalChatFilterDomainModel(
        override val id: String,
        val unreadCount: Int = 0,
        val textResourceId: Int
    ) : ChatFilterDomainModel

    data class RemoteChatFilterDomainModel(
        override val id: String,
        val unreadCount: Int,
        val text: String
    ) : ChatFilterDomainModel
}
