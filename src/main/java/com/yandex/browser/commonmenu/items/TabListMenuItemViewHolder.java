/*
 * Binds a menu item onto a tab list item view with a reduced set of styling: title, icon, enabled
 * state, icon tint, background tint, title color and ripple. Unlike the mobile holder, it sets no
 * content description, line limit, highlight badge or accessibility action.
 */
package com.yandex.browser.commonmenu.items;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MenuItemViewHolder;
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemView;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;

public final class TabListMenuItemViewHolder extends MenuItemViewHolder {
    public final SlidingMenuItemView menuItemView;

    public TabListMenuItemViewHolder(MenuItemViews httpFormData) {
        // Use the wrapping container when present, otherwise the item view itself.
        super(httpFormData.mContent == null ? (SlidingMenuItemView) httpFormData.mContentType : (FrameLayout) httpFormData.mContent);
        // As in the mobile holder, the inner view is always styled even when super received the
        // container.
        this.menuItemView = (SlidingMenuItemView) httpFormData.mContentType;
    }

    @Override
    public final void bind(BaseOmnibarMenuItem baseOmnibarMenuItem, OmnibarMenuColorTheme omnibarMenuColorTheme) {
        this.boundItem = baseOmnibarMenuItem;
        this.menuItemView.setText(baseOmnibarMenuItem.getTitle());
        this.menuItemView.setIconDrawable(baseOmnibarMenuItem.getIcon());
        this.menuItemView.setEnabled(baseOmnibarMenuItem.getEnabled());
        // The item's default-color flag is not consulted here, so every icon gets a theme filter
        // chosen only by enabled state.
        if (baseOmnibarMenuItem.getEnabled()) {
            omnibarMenuColorTheme.updateIconColorFilter(this.menuItemView.getIconDrawable());
        } else {
            omnibarMenuColorTheme.updateDisabledIconColorFilter(this.menuItemView.getIconDrawable());
        }
        Drawable background = this.menuItemView.getBackground();
        // The view's own background gets the same theme color filter whether the item is enabled
        // or not.
        background.setColorFilter(omnibarMenuColorTheme.getIconBackgroundColorFilter());
        omnibarMenuColorTheme.updateMenuItemTitleColor(this.menuItemView);
        this.menuItemView.setForeground(omnibarMenuColorTheme.getRippleDrawable());
    }
}
