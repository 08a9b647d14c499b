/*
 * Sealed hierarchy holding one of three payloads (a dialog id, dialog info, or a dialog item with
 * optional text), so a `when` over it can be exhaustive.
 */
package com.yandex.alice.contextmenu

import com.yandex.alice.DialogId
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alice.model.DialogItem

sealed class MenuItemInfoHolder {
    data class DialogHolder(@JvmField val dialogId: DialogId) : MenuItemInfoHolder()
    data class ChatItemHolder(@JvmField val dialogInfo: AliceDialogInfo) : MenuItemInfoHolder()
    /**
     * The text is a nullable lambda: it may be absent, and the string is built only when invoked.
     */
    data class DialogItemHolder(
        @JvmField val item: DialogItem,
        @JvmField val text: (() -> String)?,
    ) : MenuItemInfoHolder()
}
