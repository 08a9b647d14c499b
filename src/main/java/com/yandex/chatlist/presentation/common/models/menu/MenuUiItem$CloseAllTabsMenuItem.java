/*
 * Menu entry that pairs a fixed close-all-tabs string resource with a click lambda taken from the
 * chat list view model, handed out through getOnClick as a plain Function0.
 */
package com.yandex.chatlist.presentation.common.models.menu;

import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModelLambda1;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class MenuUiItem$CloseAllTabsMenuItem implements MenuUiItem {
    public final ChatListViewModelLambda1 onClick;

    public MenuUiItem$CloseAllTabsMenuItem(ChatListViewModelLambda1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MenuUiItem$CloseAllTabsMenuItem) || !this.onClick.equals(((MenuUiItem$CloseAllTabsMenuItem) obj).onClick)) {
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
        return R.string.yazeka_chatlist_close_all_tabs_popup_text;
    }

    /**
     * The hash comes only from the lambda, matching equals, which compares nothing else; the title
     * is constant for the class, so it plays no part in either.
     */
    @Override
    public final int hashCode() {
        return this.onClick.hashCode();
    }

    @Override
    public final String toString() {
        return "CloseAllTabsMenuItem(onClick=" + this.onClick + ")";
    }
}
