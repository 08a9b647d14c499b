package com.yandex.chatlist.data.models.entity

import androidx.annotation.StringRes

/**
 * This interface is not sealed, so a when over ChatFilterEntity needs an else branch. Local
 * filters default to zero unread.
 */
interface ChatFilterEntity {

    val id: String
    /**
     * Filter with defined text and unread count.
     */
    data class RemoteChatFilterEntity(
        override val id: String,
        val unreadCount: Int,
        val text: String,
    ) : ChatFilterEntity


    /**
     * Filter with just a text resource id.
     */
    data class LocalChatFilterEntity(
        override val id: String,
        val unreadCount: Int = 0,
        @StringRes val textResourceId: Int,
    ) : ChatFilterEntity
}
