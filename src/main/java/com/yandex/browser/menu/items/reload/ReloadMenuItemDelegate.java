/*
 * Carries the custom-tab navigator and progress controller that ReloadMenuItem uses, plus the
 * state it writes in updateItem and reads in onItemClick.
 */
package com.yandex.browser.menu.items.reload;

import com.yandex.browser.customtab.CustomTabNavigator;
import com.yandex.browser.progress.TabletAndCustomTabProgressController;

public final class ReloadMenuItemDelegate {

    public final CustomTabNavigator navigator;
    public final TabletAndCustomTabProgressController progressController;
    /**
     * 1 means reload, 0 means stop loading.
     */
    public int state = 1;

    public ReloadMenuItemDelegate(CustomTabNavigator customTabNavigator,
                           TabletAndCustomTabProgressController progressController) {
        this.navigator = customTabNavigator;
        this.progressController = progressController;
    }
}
