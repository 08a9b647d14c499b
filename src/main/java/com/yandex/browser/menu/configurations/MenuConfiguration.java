/*
 * Contract for a menu's contents: its statistics source name, its item array, a prepare step given
 * the tab controller, the menu listener, and widgets, which default to an empty list.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.MenuListener;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.MenuItem;

import java.util.Collections;
import java.util.List;

public interface MenuConfiguration {

    String getStatSource();

    MenuItem[] getItems();

    void prepare(BrowserMenuTabController browserMenuTabController);

    default List getWidgets() {
        return Collections.emptyList();
    }

    void setListener(MenuListener menuListener);
}
