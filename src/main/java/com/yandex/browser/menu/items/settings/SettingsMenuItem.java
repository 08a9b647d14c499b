/*
 * Menu entry that opens browser settings through SettingsOpenHelper.openSettings, using the layout
 * controller's context and the source "direct"; its stat string is "settings".
 */
package com.yandex.browser.menu.items.settings;

import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.preferences.SettingsOpenHelper;

public final class SettingsMenuItem
extends BaseMenuItem {
    public SettingsMenuItem(MenuItemLayoutController menuItemLayoutController) {
        super(menuItemLayoutController);
    }

    @Override
    public String getStatString() {
        return "settings";
    }

    @Override
    public void onItemClick() {
        // Apart from the context, the arguments are fixed on every click: 0, 0, "direct" and null.
        SettingsOpenHelper.openSettings(0, 0, this.mLayoutController.mContext, "direct", null);
    }
}
