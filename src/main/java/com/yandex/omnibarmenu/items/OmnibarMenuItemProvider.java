/*
 * Single-method source that hands out a BaseOmnibarMenuItem on request through getMenuItem.
 */
package com.yandex.omnibarmenu.items;

public interface OmnibarMenuItemProvider {
    BaseOmnibarMenuItem getMenuItem();
}
