/*
 * Strategy from which a new-tab menu item reads its title id, icon id, stat string and click
 * action.
 */
package com.yandex.browser.omnibar.menu.items;

public interface NtpNewTabMenuItemController$Implementation {
    int getIconName();

    String getStatString();

    int getTitleName();

    void onClick();
}
