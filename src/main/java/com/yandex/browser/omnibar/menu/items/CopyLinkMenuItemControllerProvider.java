/*
 * A single-method factory that returns the lazy item provider for the copy link menu entry.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;

public interface CopyLinkMenuItemControllerProvider {
    LazyOmnibarMenuItemProvider provide();
}
