/*
 * Single-method callback for a click on a menu item, taking no arguments and returning nothing.
 */
package com.yandex.omnibarmenu.items;

public interface OmnibarMenuItem$ClickListener {

    void onItemClicked();
}
