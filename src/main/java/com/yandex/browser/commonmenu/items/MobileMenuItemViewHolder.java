/*
 * Binds a menu item's title, content description, icon, colors and accessibility action onto a
 * SlidingMenuItemView, which may sit inside a FrameLayout container. Two pixel sizes are read from
 * resources once, in the constructor, and reused on every bind to place the icon and a badge layer
 * when an item is highlighted. The theme passed to bind supplies icon filters, icon background,
 * title color and ripple. Highlighted items are also handed to the wrapper after their combined
 * drawable is installed.
 */
package com.yandex.browser.commonmenu.items;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.FrameLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.tracing.TraceApp;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.div.legacy.widget.menu.OverflowMenuWrapper;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MenuItemViewHolder;
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemView;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;
import com.yandex.yazeka.R;

import kotlin.InitializedLazyImpl;

public final class MobileMenuItemViewHolder extends MenuItemViewHolder {
    /**
     * Called with the item view and the item only on binds where the item is highlighted.
     */
    public final OverflowMenuWrapper highlightedMenuItemAnimation;
    public final SlidingMenuItemView menuItemView;
    /**
     * Side length in pixels of the icon area, used to center the icon layer of a highlighted item.
     */
    public final InitializedLazyImpl backgroundSize;
    /**
     * Side length in pixels of the badge, which is pinned to the top-right corner of the icon
     * area.
     */
    public final InitializedLazyImpl highlightSize;

    public MobileMenuItemViewHolder(MenuItemViews httpFormData, OverflowMenuWrapper overflowMenuWrapper) {
        // Use the wrapping container when present, otherwise the item view itself.
        super(httpFormData.mContent == null ? (SlidingMenuItemView) httpFormData.mContentType : (FrameLayout) httpFormData.mContent);
        this.highlightedMenuItemAnimation = overflowMenuWrapper;
        // Always the inner item view, even when super received the container, so bind styles the
        // item view rather than its wrapper.
        this.menuItemView = (SlidingMenuItemView) httpFormData.mContentType;
        this.backgroundSize = new InitializedLazyImpl(Integer.valueOf(this.menuItemView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_icon_side_size)));
        this.highlightSize = new InitializedLazyImpl(Integer.valueOf(this.menuItemView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.bro_common_mobile_menu_horizontal_icon_highlight_core_size)));
    }

    @Override
    public final void bind(BaseOmnibarMenuItem baseOmnibarMenuItem, OmnibarMenuColorTheme omnibarMenuColorTheme) {
        this.boundItem = baseOmnibarMenuItem;
        this.menuItemView.setText(baseOmnibarMenuItem.getTitle());
        SlidingMenuItemView slidingMenuItemView = this.menuItemView;
        // Screen readers fall back to the title when the item has no description.
        String description = baseOmnibarMenuItem.getDescription();
        if (description == null) {
            description = baseOmnibarMenuItem.getTitle();
        }
        slidingMenuItemView.setContentDescription(description);
        String title = baseOmnibarMenuItem.getTitle();
        // A single word gets one line; a title with a word after whitespace may wrap to two.
        boolean singleWord = false;
        // For example, "New tab" finds a letter after the space and allows two lines, while
        // "Settings", or "Tabs " with only trailing space, gets one; a null or empty title skips
        // the loop and also gets two.
        if (!(title == null || title.length() == 0)) {
            boolean hasSpace = false;
            singleWord = true;
            for (int i = 0; i < title.length(); i++) {
                char c = title.charAt(i);
                if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
                    hasSpace = true;
                } else if (hasSpace) {
                    singleWord = false;
                    break;
                }
            }
        }
        slidingMenuItemView.setMaxLines(singleWord ? 1 : 2);
        this.menuItemView.setIconDrawable(baseOmnibarMenuItem.getIcon());
        this.menuItemView.setEnabled(baseOmnibarMenuItem.getEnabled());
        // Icons that keep their own colors skip the theme tint and are only dimmed further down,
        // to alpha 127 of 255 when disabled.
        if (baseOmnibarMenuItem.getEnabled() && !baseOmnibarMenuItem.getUseDefaultColorForIcon()) {
            omnibarMenuColorTheme.updateIconColorFilter(this.menuItemView.getIconDrawable());
        } else if (!baseOmnibarMenuItem.getEnabled() && !baseOmnibarMenuItem.getUseDefaultColorForIcon()) {
            omnibarMenuColorTheme.updateDisabledIconColorFilter(this.menuItemView.getIconDrawable());
        }
        // The icon background is themed by enabled state for every item, whatever its icon color
        // setting.
        if (baseOmnibarMenuItem.getEnabled()) {
            omnibarMenuColorTheme.updateIconBackground(this.menuItemView.getBackgroundDrawable());
        } else {
            omnibarMenuColorTheme.updateDisabledIconBackground(this.menuItemView.getBackgroundDrawable());
        }
        if (baseOmnibarMenuItem.getUseDefaultColorForIcon()) {
            baseOmnibarMenuItem.getIcon().setAlpha(baseOmnibarMenuItem.getEnabled() ? 255 : 127);
        }
        omnibarMenuColorTheme.updateMenuItemTitleColor(this.menuItemView);
        this.menuItemView.setForeground(omnibarMenuColorTheme.getRippleDrawable());
        if (baseOmnibarMenuItem.getHighlight()) {
            // The badge background layer is tinted with the menu background using SRC_IN, which
            // keeps the layer's shape but replaces its color.
            LayerDrawable layerDrawable = (LayerDrawable) TraceApp.getDrawable(this.menuItemView.getContext(), R.drawable.bro_common_menu_item_highlight);
            Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.bro_common_menu_badge_background);
            if (findDrawableByLayerId != null) {
                findDrawableByLayerId.setColorFilter(new PorterDuffColorFilter(omnibarMenuColorTheme.getSlidingMenuBackground(), PorterDuff.Mode.SRC_IN));
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(new Drawable[]{baseOmnibarMenuItem.getIcon(), layerDrawable});
            // The icon is centered by equal insets; for example, a 48-pixel area and a 24-pixel
            // intrinsic width give (48 − 24) / 2 = 12 on each side. The width is read before any
            // inset is set, so it reflects only the layers themselves.
            int intValue = (((Number) this.backgroundSize.getValue()).intValue() - layerDrawable2.getIntrinsicWidth()) / 2;
            layerDrawable2.setLayerInset(0, intValue, intValue, intValue, intValue);
            int intValue2 = ((Number) this.backgroundSize.getValue()).intValue() - ((Number) this.highlightSize.getValue()).intValue();
            // Left and bottom insets of background minus highlight size push the badge into the
            // top-right corner; for example, 48 − 16 = 32 leaves a 16-pixel badge when drawn at
            // the 48-pixel area size.
            layerDrawable2.setLayerInset(1, intValue2, 0, 0, intValue2);
            // Replaces the plain icon set earlier in this bind with the combined icon-and-badge
            // drawable.
            this.menuItemView.setIconDrawable(layerDrawable2);
            this.highlightedMenuItemAnimation.animateView(this.menuItemView, baseOmnibarMenuItem);
        }
        Integer accessibilityTextId = baseOmnibarMenuItem.getAccessibilityTextId();
        // The click action is announced with the item's own text id, or with a generic item-info
        // string when it has none.
        AccessibilityUtils.setNewAccessibilityAction(this.menuItemView, accessibilityTextId == null ? R.string.bro_menu_basic_item_info : accessibilityTextId.intValue(), AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
    }
}
