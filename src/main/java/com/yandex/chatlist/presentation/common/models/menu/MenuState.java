/*
 * Immutable value holding a persistent list of menu entries with a flag for whether the menu is
 * open; equality, hashing and text form all come from both fields.
 */
package com.yandex.chatlist.presentation.common.models.menu;

import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;

public final class MenuState {
    public final AbstractPersistentList data;
    public final boolean isExpanded;

    public MenuState(AbstractPersistentList data, boolean isExpanded) {
        this.data = data;
        this.isExpanded = isExpanded;
    }

    @Override
    public final boolean equals(Object obj) {
        // A same-reference check returns true at once; otherwise the list contents and the flag
        // must both match, so equal lists with different flags still differ.
        if (this != obj) {
            if (obj instanceof MenuState) {
                MenuState menuState = (MenuState) obj;
                if (this.data.equals(menuState.data) && this.isExpanded == menuState.isExpanded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isExpanded) + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MenuState(data=" + this.data + ", isExpanded=" + this.isExpanded + ")";
    }
}
