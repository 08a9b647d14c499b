/*
 * Abstract lazy menu item provider that adds no members of its own.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;

public abstract class PrintMenuItemController extends LazyOmnibarMenuItemProvider {
}
