/*
 * Models a chat list element that comes either from history, keyed by its chat id, or from a tab,
 * keyed by that tab's id. Both variants carry the same display data.
 */
package com.yandex.chatlist.data.models.entity

sealed interface ChatEntity {
    val elementId: String
    val data: ChatEntityData

    data class ChatFromHistoryEntity(
        val chatId: String,
        override val data: ChatEntityData
    ) : ChatEntity {
        override val elementId: String = chatId
    }

    data class ChatFromTabEntity(
        val chatId: String,
        val tabEntity: TabEntity,
        override val data: ChatEntityData
    ) : ChatEntity {
        /**
         * For tab entries the element id is the tab controller's id as a string, so it can differ
         * from chatId.
         */
        override val elementId: String =
            tabEntity.tabController.tabId.toString()
    }

    data class ChatEntityData(
        val title: String,
        val lastUpdateTsMs: Long?,
        val isHidden: Boolean,
        val lastMessageTextHint: String,
        val lastMessageImageUrl: String,
        val imageCbirIdTitle: String,
        val imageTitleUrl: String,
        val path: String?,
        val tags: List<String>,
        val unreadCount: Int,
    )

    /**
     * Returns a new entity of the same variant with only isHidden changed. The receiver itself is
     * left unchanged.
     */
    fun changeHiddenState(hidden: Boolean): ChatEntity = when (this) {
        is ChatFromHistoryEntity -> ChatFromHistoryEntity(
            chatId = chatId,
            data = data.copy(
                isHidden = hidden
            )
        )
        is ChatFromTabEntity -> ChatFromTabEntity(
            chatId = chatId,
            tabEntity = tabEntity,
            data = data.copy(
                isHidden = hidden
            )
        )
    }
}
