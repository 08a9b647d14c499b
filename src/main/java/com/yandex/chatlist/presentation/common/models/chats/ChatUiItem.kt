/*
 * Describes one chat row in the UI. It has two forms: one for chats from history, keyed by chat
 * id, and one for chats from tabs, keyed by tab UUID. Both forms share display data, menu state
 * and callbacks for click, delete and menu toggling. Instances are not mutated:
 * changeMenuStateVisibility returns a new item, and callers swap it in for the old one.
 */
package com.yandex.chatlist.presentation.common.models.chats

import com.yandex.chatlist.presentation.common.models.menu.MenuState
import java.util.UUID

public sealed interface ChatUiItem {

    /**
     * Row key. History items use chatId and tab items use tabId's string form, so two tabs showing
     * the same chat still get distinct keys.
     */
    public val elementId: String
    public val chatData: ChatUiData
    public val menuState: MenuState
    public val onClick: () -> Unit
    public val onDelete: () -> Unit
    public val onChangeMenuVisibility: () -> Unit

    public data class ChatFromHistoryUiItem(
        val chatId: String,
        override val chatData: ChatUiData,
        override val menuState: MenuState,
        override val onClick: () -> Unit,
        override val onDelete: () -> Unit,
        override val onChangeMenuVisibility: () -> Unit,
    ) : ChatUiItem {
        override val elementId: String = chatId
    }

    public data class ChatFromTabUiItem(
        val tabId: UUID,
        val chatId: String,
        override val chatData: ChatUiData,
        override val menuState: MenuState,
        override val onClick: () -> Unit,
        override val onDelete: () -> Unit,
        override val onChangeMenuVisibility: () -> Unit,
    ) : ChatUiItem {
        override val elementId: String = tabId.toString()
    }

    public data class ChatUiData(
        val title: String,
        val subtitle: String,
        val path: String?,
        val rawTime: Long,
        val timeItem: TimeItem?,
        val imageType: ImageType,
        val unreadCount: Int,
    )

    /**
     * Copies every field and negates only menuState.isExpanded, keeping menuState.data. A
     * collapsed item comes back expanded, and a second call collapses it again. The callbacks are
     * carried over unchanged.
     */
    public fun changeMenuStateVisibility(): ChatUiItem = when (this) {
        is ChatUiItem.ChatFromHistoryUiItem -> ChatUiItem.ChatFromHistoryUiItem(
            chatId = chatId,
            chatData = chatData,
            menuState = MenuState(menuState.data, !menuState.isExpanded),
            onClick = onClick,
            onDelete = onDelete,
            onChangeMenuVisibility = onChangeMenuVisibility,
        )

        is ChatUiItem.ChatFromTabUiItem -> ChatUiItem.ChatFromTabUiItem(
            tabId = tabId,
            chatId = chatId,
            chatData = chatData,
            menuState = MenuState(menuState.data, !menuState.isExpanded),
            onClick = onClick,
            onDelete = onDelete,
            onChangeMenuVisibility = onChangeMenuVisibility,
        )
    }
}
