/*
 * Immutable snapshot of the menu that is compared by value: whether it is visible and the items to
 * draw.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.model;

import kotlinx.collections.immutable.ImmutableList;

public final class MenuState {
    public final ImmutableList menuItems;
    public final boolean showMenu;

    public MenuState(boolean showMenu, ImmutableList menuItems) {
        this.showMenu = showMenu;
        this.menuItems = menuItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuState)) {
            return false;
        }
        MenuState menuState = (MenuState) obj;
        // Equal only when the flags match and the two lists are equal element by element.
        return this.showMenu == menuState.showMenu && this.menuItems.equals(menuState.menuItems);
    }

    @Override
    public final int hashCode() {
        // For example, showMenu true has Boolean.hashCode 1231, so the result is the list hash +
        // 38161; false uses 1237 and adds 38347.
        return this.menuItems.hashCode() + (Boolean.hashCode(this.showMenu) * 31);
    }

    @Override
    public final String toString() {
        return "MenuState(showMenu=" + this.showMenu + ", menuItems=" + this.menuItems + ")";
    }
}
