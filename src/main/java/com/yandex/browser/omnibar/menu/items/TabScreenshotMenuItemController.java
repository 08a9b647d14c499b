/*
 * Static menu item that shares a screenshot of the active tab when clicked, reached through the
 * base class's kind 0 listener.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.screenshots.TabScreenshotController;
import com.yandex.yazeka.R;

public final class TabScreenshotMenuItemController extends StaticMenuItemProvider {

    public final TabScreenshotController tabScreenshotController;

    public TabScreenshotMenuItemController(
            OmnibarMenuResourceProvider resourceProvider,
            TabScreenshotController tabScreenshotController
    ) {
        // Passing true makes the item process the click after the menu collapses, unlike the short
        // base constructor, which passes false.
        super(
                resourceProvider,
                1107,
                80,
                "screenshot",
                true,
                R.string.bro_menu_basic_item_info,
                0
        );
        this.tabScreenshotController = tabScreenshotController;
    }

    @Override
    public final void onMenuItemClick() {
        tabScreenshotController.shareActiveTabScreenshot();
    }
}
