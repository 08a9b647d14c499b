/*
 * Menu entry for exiting the browser: it builds a regular layout with the exit item id, an icon
 * and two strings from the resource provider, reports "exit" as its statistics key, and on click
 * hands off to ApplicationExitController.exit().
 */
package com.yandex.browser.menu.items.exit;

import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class ExitMenuItem extends BaseMenuItem {
    public final Lazy mApplicationExitController;

    public ExitMenuItem(Lazy applicationExitController,
                        MenuItemLayoutControllerFactory layoutControllerFactory,
                        MenuResourceProvider menuResourceProvider) {
        super(layoutControllerFactory.createRegularController(
                R.id.bro_menu_item_exit,
                menuResourceProvider.getDrawableId(15),
                menuResourceProvider.getStringId(30),
                menuResourceProvider.getStringId(31)));

        mApplicationExitController = applicationExitController;
    }

    public String getStatString() {
        return "exit";
    }

    /**
     * The controller is resolved from the Lazy only on click, so building the menu does not create
     * it.
     */
    public void onItemClick() {
        ((ApplicationExitController) mApplicationExitController.get()).exit();
    }
}
