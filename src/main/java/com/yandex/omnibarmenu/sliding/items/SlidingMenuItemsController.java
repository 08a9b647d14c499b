/*
 * Wires the sliding menu's item set into the rest of the menu. It builds an OmnibarMenuItems over
 * the sliding adapter held by the adapter controller and takes that controller's extension item.
 * It colors both with the theme current at construction. Then it registers menuItems with the
 * rotation controller, a SingleTimeMenuCollapseListener with the dispatcher, and a
 * WidgetsController$1 with the theme controller.
 */
package com.yandex.omnibarmenu.sliding.items;

import com.yandex.browser.commonmenu.adapter.MobileMenuHorizontalItemsAdapter;
import com.yandex.browser.commonmenu.widgets.WidgetsController$1;
import com.yandex.browser.menu.chinese.MenuRotationController;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.OmnibarMenuItems;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;
import com.yandex.omnibarmenu.sliding.adapter.SingleTimeMenuCollapseListener;
import com.yandex.omnibarmenu.sliding.adapter.SlidingAdapterController;

public final class SlidingMenuItemsController {

    public final MenuEventDispatcher menuEventDispatcher;

    public final OmnibarMenuItems menuItems;
    public final MobileMenuHorizontalItemsAdapter extensionItem;

    public SlidingMenuItemsController(final MenuEventDispatcher dispatcher,
                                      final MenuRotationController rotationController,
                                      final SlidingAdapterController slidingAdapterController,
                                      final MenuThemeController menuThemeController) {
        this.menuEventDispatcher = dispatcher;
        menuItems = new OmnibarMenuItems(slidingAdapterController.slidingMenuWithWidgetsAdapter);
        extensionItem = slidingAdapterController.menuExtensionItem;
        // The theme is read once for each target, and both get the theme current at this point,
        // before any listener below is registered.
        menuItems.onThemeChanged(menuThemeController.getMenuTheme());
        extensionItem.updateItemsColor(menuThemeController.getMenuTheme());
        rotationController.addObserver(menuItems);
        dispatcher.addObserver(new SingleTimeMenuCollapseListener(this));
        menuThemeController.addThemeListener(new WidgetsController$1(this, 5));
    }
}
