/*
 * Merges an upper and a lower custom-tab menu configuration into one menu. getItems asks both
 * halves for their items on every call and joins them. Widgets come only from the lower half.
 * setListener hands the same listener to both halves, and prepare does nothing.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.MenuListener;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.configurations.MenuConfiguration;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.items.SeparatorMenuItem;

import java.util.List;

public final class CustomTabMenuConfiguration implements MenuConfiguration {
    public final CustomTabLowerMenuConfiguration mLowerConfiguration;
    public final SeparatorMenuItem mSeparatorMenuItem;
    public final CustomTabUpperMenuConfiguration mUpperConfiguration;

    @Override
    public final List getWidgets() {
        // The upper configuration adds no widgets, so only the lower configuration's list is
        // exposed.
        return this.mLowerConfiguration.mWidgets;
    }

    @Override
    public final String getStatSource() {
        return "custom tab";
    }

    public CustomTabMenuConfiguration(CustomTabUpperMenuConfiguration customTabUpperMenuConfiguration, CustomTabLowerMenuConfiguration customTabLowerMenuConfiguration, SeparatorMenuItem separatorMenuItem) {
        this.mUpperConfiguration = customTabUpperMenuConfiguration;
        this.mLowerConfiguration = customTabLowerMenuConfiguration;
        this.mSeparatorMenuItem = separatorMenuItem;
    }

    // Upper and lower items, joined by a separator when both are non-empty.
    @Override
    public final MenuItem[] getItems() {
        MenuItem[] items = this.mUpperConfiguration.getItems();
        MenuItem[] items2 = this.mLowerConfiguration.getItems();
        int length = items.length;
        int length2 = items2.length;
        // If either half is empty, the other half's own array is returned as is, with no
        // separator. For example, 0 upper and 3 lower items return the lower array itself.
        if (length == 0) {
            return items2;
        }
        if (length2 == 0) {
            return items;
        }
        // One extra slot holds the separator. With 2 upper and 3 lower items this makes 6 slots:
        // upper items at 0 to 1, the separator at 2, lower items at 3 to 5.
        MenuItem[] menuItemArr = new MenuItem[length + 1 + length2];
        int i = 0;
        for (MenuItem menuItem : items) {
            int i2 = i + 1;
            menuItemArr[i] = menuItem;
            i = i2;
        }
        // After the first loop, i equals the upper length. The separator goes there, and the lower
        // items start one past it.
        int i3 = i + 1;
        menuItemArr[i] = this.mSeparatorMenuItem;
        for (MenuItem menuItem2 : items2) {
            menuItemArr[i3] = menuItem2;
            i3++;
        }
        return menuItemArr;
    }

    @Override
    public final void prepare(BrowserMenuTabController browserMenuTabController) {
    }

    @Override
    public final void setListener(MenuListener listener) {
        // The upper listener is set straight on its field, while the lower half receives it
        // through setListener.
        this.mUpperConfiguration.mListener = listener;
        this.mLowerConfiguration.setListener(listener);
    }
}
