package com.yandex.browser.autofill.accessorysheet.cards.viewmodel;

import com.yandex.browser.menu.items.MenuItem;

/**
 * Receives the taps on a menu configuration's items: the configuration's shared item listener
 * hands each tap on to it.
 */
public interface MenuListener {
    void onItemClick(MenuItem menuItem);
}
