/*
 * Holds the menu items object it was created for, set once at construction.
 */
package com.yandex.omnibarmenu;

public final class OmnibarMenuItems$ChangeListener {
    public final OmnibarMenuItems items;

    public OmnibarMenuItems$ChangeListener(OmnibarMenuItems omnibarMenuItems) {
        this.items = omnibarMenuItems;
    }
}
