/*
 * Menu entry that closes incognito tabs through TabManager. It is offered only while the incognito
 * tab group in TabModelAdapter is non-empty, and its icon and strings are fixed at construction.
 */
package com.yandex.browser.menu.items.closetab;

import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.yazeka.R;

public final class CloseIncognitoTabsMenuItem extends BaseMenuItem {
    public final TabManager mTabsController;
    public final TabModelAdapter mTabModel;

    public CloseIncognitoTabsMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, TabManager tabManager, TabModelAdapter tabModelAdapter, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_close_all_tabs, menuResourceProvider.getDrawableId(8), menuResourceProvider.getStringId(14), menuResourceProvider.getStringId(15)));
        this.mTabsController = tabManager;
        this.mTabModel = tabModelAdapter;
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final String getStatString() {
        return "close all tabs";
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final void onItemClick() {
        // Closes incognito tabs directly, with no confirmation step in this class.
        this.mTabsController.closeIncognitoTabs();
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final boolean shouldBeShown() {
        // IncognitoTabGroupId.INSTANCE selects the incognito group; if closing leaves that group
        // empty, the next visibility check hides the item.
        return !this.mTabModel.isGroupEmpty(IncognitoTabGroupId.INSTANCE);
    }
}
