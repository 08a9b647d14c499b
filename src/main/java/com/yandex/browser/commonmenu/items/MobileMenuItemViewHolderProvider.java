/*
 * Chooses which menu item view and holder to create for the portrait menu, based on the app type,
 * a feature flag read at construction and the trigger point controller's current state. The
 * constructor also reads the horizontal item width once, picking one of two dimension resources
 * depending on whether grid layout is on.
 */
package com.yandex.browser.commonmenu.items;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Config;
import com.yandex.div.legacy.widget.menu.OverflowMenuWrapper;
import com.yandex.omnibarmenu.items.MenuItemViewHolder;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;
import com.yandex.yazeka.R;

public final class MobileMenuItemViewHolderProvider {
    public final Activity context;
    public final OverflowMenuWrapper highlightedMenuItemAnimation;
    public final MenuTriggerPointController triggerPointController;
    public final int horizontalItemWidth;
    public final boolean stretchedTabListItem;

    public MobileMenuItemViewHolderProvider(YandexBrowserMainActivity yandexBrowserMainActivity, OverflowMenuWrapper overflowMenuWrapper, MenuTriggerPointController menuTriggerPointController, BroMapiFeature broMapiFeature) {
        this.context = yandexBrowserMainActivity;
        this.highlightedMenuItemAnimation = overflowMenuWrapper;
        this.triggerPointController = menuTriggerPointController;
        // Grid layout takes the regular item width resource; otherwise the horizontal item width
        // resource is used.
        this.horizontalItemWidth = broMapiFeature.isGridLayout()
                ? yandexBrowserMainActivity.getResources().getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_width)
                : yandexBrowserMainActivity.getResources().getDimensionPixelSize(R.dimen.bro_common_mobile_menu_horizontal_item_width);
        this.stretchedTabListItem = broMapiFeature.isColorItemsBlockEnabled();
    }

    public final MenuItemViewHolder providePortraitViewHolder() {
        // Yazeka app builds always get the horizontal view, ahead of any flag or trigger point
        // check.
        if (Config.isYazekaApp()) {
            HorizontalMobileMenuItemView view = new HorizontalMobileMenuItemView(this.context, null, 0, 6, null);
            return new MobileMenuItemViewHolder(new MenuItemViews(view), this.highlightedMenuItemAnimation);
        }
        // The trigger point is read on each call, so successive calls can return different holder
        // types as the controller's value changes. The tab list holder is built only with the flag
        // on and a value of 2, and it receives no animation wrapper.
        if (this.stretchedTabListItem && this.triggerPointController.triggerPoint == 2) {
            TabListMenuItemView view = new TabListMenuItemView(this.context, null, 0, 6, null);
            return new TabListMenuItemViewHolder(new MenuItemViews(view));
        }
        // Every remaining case falls back to the standard mobile item view with the highlight
        // animation wrapper.
        MobileMenuItemView view = new MobileMenuItemView(this.context, null, 0, 6, null);
        return new MobileMenuItemViewHolder(new MenuItemViews(view), this.highlightedMenuItemAnimation);
    }
}
