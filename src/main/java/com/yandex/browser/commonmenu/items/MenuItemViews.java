package com.yandex.browser.commonmenu.items;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A menu item's view (mContentType) and the container that wraps it (mContent). The provider sets
 * no container, so the item view itself is the view holder's root.
 */
public final class MenuItemViews {
    public final View mContentType;
    public FrameLayout mContent;

    public MenuItemViews(View view) {
        this.mContentType = view;
    }
}
