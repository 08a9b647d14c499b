package com.yandex.alice.contextmenu.popup;

import android.view.View;

import com.yandex.alice.contextmenu.Alice2ContextMenuItem;

/**
 * Shared by every item view of one popup: it gets the content when the views are built and the
 * window once the window is built. A click hands the content's holder to the item and closes
 * the window.
 */
public final class Alice2PopupItemClicks {
    public Alice2PopupContent content;
    public Alice2PopupWindow window;

    public View.OnClickListener listenerFor(final Alice2ContextMenuItem item) {
        return view -> {
            item.onMenuItemClick(content.menuItemInfoHolder);
            if (window != null) {
                window.dismiss();
            }
        };
    }
}
