/*
 * Menu entry that opens the saved-passwords screen: a click starts PassmanPasswordsActivity from
 * the layout controller's context, and the item reports "passman" as its stat string.
 */
package com.yandex.browser.menu.items.settings;

import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity;

public final class PassmanMenuItem
extends BaseMenuItem {
    public PassmanMenuItem(MenuItemLayoutController menuItemLayoutController) {
        super(menuItemLayoutController);
    }

    @Override
    public String getStatString() {
        return "passman";
    }

    @Override
    public void onItemClick() {
        // The context comes from the layout controller given to the constructor; 0 and false are
        // passed on every click.
        PassmanPasswordsActivity.startActivityWithSource(this.mLayoutController.mContext, 0, false);
    }
}
