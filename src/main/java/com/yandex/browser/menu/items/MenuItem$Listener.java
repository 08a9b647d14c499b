/*
 * Callback through which a menu item reports a click on itself, passing the item.
 */
package com.yandex.browser.menu.items;

public interface MenuItem$Listener {
    void onItemClick(MenuItem menuItem);
}
