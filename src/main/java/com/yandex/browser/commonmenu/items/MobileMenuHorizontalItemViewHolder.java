/*
 * Binds one item of the horizontal menu row. Title, icon, enabled state, title color and ripple
 * foreground come from the item and the theme. A highlighted item also gets a tinted badge layered
 * over its icon, and the shared highlight animator runs on it. The horizontal adapter creates
 * these holders and reads boundItem when a view is clicked.
 */
package com.yandex.browser.commonmenu.items;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.tracing.TraceApp;

import com.yandex.div.legacy.widget.menu.OverflowMenuWrapper;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MenuItemViewHolder;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;
import com.yandex.yazeka.R;

public final class MobileMenuHorizontalItemViewHolder extends MenuItemViewHolder {
    public final OverflowMenuWrapper highlightedMenuItemAnimation;
    public final MobileMenuHorizontalItemView menuItemView;

    public MobileMenuHorizontalItemViewHolder(MobileMenuHorizontalItemView mobileMenuHorizontalItemView, OverflowMenuWrapper overflowMenuWrapper) {
        super(mobileMenuHorizontalItemView);
        this.highlightedMenuItemAnimation = overflowMenuWrapper;
        this.menuItemView = mobileMenuHorizontalItemView;
    }

    @Override
    public final void bind(BaseOmnibarMenuItem baseOmnibarMenuItem, OmnibarMenuColorTheme omnibarMenuColorTheme) {
        // The adapter's click listener reports boundItem, so it must track the latest bind.
        this.boundItem = baseOmnibarMenuItem;
        this.menuItemView.setText(baseOmnibarMenuItem.getTitle());
        // Set on every bind so a recycled view that showed a badge gets the plain icon back when
        // rebound to an item that is not highlighted.
        this.menuItemView.setIconDrawable(baseOmnibarMenuItem.getIcon());
        this.menuItemView.setEnabled(baseOmnibarMenuItem.getEnabled());
        omnibarMenuColorTheme.updateMenuItemTitleColor(this.menuItemView);
        this.menuItemView.setForeground(omnibarMenuColorTheme.getRippleDrawable());
        if (baseOmnibarMenuItem.getHighlight()) {
            // The cast requires this resource to be a layer list.
            LayerDrawable layerDrawable = (LayerDrawable) TraceApp.getDrawable(this.menuItemView.getContext(), R.drawable.bro_common_menu_color_item_highlight);
            Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.bro_common_menu_badge_background);
            // The badge background layer may be missing; when found, it takes the sliding menu
            // background color.
            if (findDrawableByLayerId != null) {
                findDrawableByLayerId.setColorFilter(new PorterDuffColorFilter(omnibarMenuColorTheme.getSlidingMenuBackground(), PorterDuff.Mode.SRC_IN));
            }
            // The badge layer is drawn over the item icon; no insets are set, so both layers fill
            // the icon bounds.
            this.menuItemView.setIconDrawable(new LayerDrawable(new Drawable[]{baseOmnibarMenuItem.getIcon(), layerDrawable}));
            this.highlightedMenuItemAnimation.animateView(this.menuItemView, baseOmnibarMenuItem);
        }
    }
}
