/*
 * Menu entry for deleting a single chat: the title is a fixed string resource, and the action is
 * any Function0 the caller supplies, unlike the two other entries, which take a specific view
 * model lambda type.
 */
package com.yandex.chatlist.presentation.common.models.menu;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class MenuUiItem$DeleteChatMenuItem implements MenuUiItem {
    public final Function0 onClick;

    /**
     * The action is stored as given; equals and hashCode delegate to it, so the item's identity in
     * lists follows the lambda's own equality.
     */
    public MenuUiItem$DeleteChatMenuItem(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MenuUiItem$DeleteChatMenuItem) || !this.onClick.equals(((MenuUiItem$DeleteChatMenuItem) obj).onClick)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // com.yandex.chatlist.presentation.common.models.menu.MenuUiItem
    public final Function0 getOnClick() {
        return this.onClick;
    }

    @Override // com.yandex.chatlist.presentation.common.models.menu.MenuUiItem
    public final int getTitle() {
        return R.string.yazeka_chatlist_delete_chat_popup_text;
    }

    @Override
    public final int hashCode() {
        return this.onClick.hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteChatMenuItem(onClick=" + this.onClick + ")";
    }
}
