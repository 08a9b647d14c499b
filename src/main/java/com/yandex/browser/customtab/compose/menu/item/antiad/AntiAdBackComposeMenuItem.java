/*
 * Supplies a navigation item for the custom-tab compose menu, with its display data, a navigation
 * value of 0 and a fixed statistics label. The superclass receives the open-URL and open-menu
 * dependencies, and the data provider is kept in a public field. Menu data is built from the
 * resource provider on the first getMenuItemData call and reused on every later call.
 */
package com.yandex.browser.customtab.compose.menu.item.antiad;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeNavigationMenuItem;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.AntiAdBackMenuItemDataProvider;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;
import com.yandex.browser.menu.views.MenuResourceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AntiAdBackComposeMenuItem extends ComposeNavigationMenuItem {

    public final AntiAdBackMenuItemDataProvider dataProvider;
    public final Object menuItemData$delegate;
    public final String statString;

    public AntiAdBackComposeMenuItem(MenuResourceProvider resourceProvider, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl openUrlDependency, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl openMenuDependency, AntiAdBackMenuItemDataProvider dataProvider) {
        super(openUrlDependency, openMenuDependency);
        this.dataProvider = dataProvider;
        // Lazy mode NONE takes no lock, so the first getMenuItemData call must not race with
        // another thread. The lambda captures this item and the resource provider.
        this.menuItemData$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SplitInstallManagerWrapper$$ExternalSyntheticLambda1(5, this, resourceProvider));
        this.statString = "back from ad hide";
    }

    @Override
    public final MenuItemData getMenuItemData() {
        return (MenuItemData) ((Lazy) this.menuItemData$delegate).getValue();
    }

    @Override
    public final int getNavigation() {
        return 0;
    }

    @Override
    public final String getStatString() {
        return this.statString;
    }
}
