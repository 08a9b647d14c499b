/*
 * Carries what a menu item was opened on to its click handler: a dialog id, a chat-list entry, or
 * a dialog item with lazy text.
 */
package com.yandex.alice.contextmenu

import com.yandex.alice.DialogId
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alice.model.DialogItem

sealed class MenuItemInfoHolder {
    data class DialogHolder(val dialogId: DialogId) : MenuItemInfoHolder()
    data class ChatItemHolder(val dialogInfo: AliceDialogInfo) : MenuItemInfoHolder()
    data class DialogItemHolder(
        val item: DialogItem,
        val text: (() -> String)?,
    ) : MenuItemInfoHolder()
}
