package com.yandex.alice.contextmenu.popup;

import com.yandex.alice.contextmenu.Alice2ContextMenuItem;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;

import java.util.List;

/**
 * What a context menu popup shows: the anchor source, the items in order, and the holder that an
 * item's click receives.
 */
public final class Alice2PopupContent {
    public final ContextMenuSource$User source;
    public final List<? extends Alice2ContextMenuItem> items;
    public final MenuItemInfoHolder menuItemInfoHolder;

    public Alice2PopupContent(
            final ContextMenuSource$User source,
            final List<? extends Alice2ContextMenuItem> items,
            final MenuItemInfoHolder menuItemInfoHolder) {
        this.source = source;
        this.items = items;
        this.menuItemInfoHolder = menuItemInfoHolder;
    }
}
