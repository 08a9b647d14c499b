package com.yandex.browser.menu.items.fullsite;

import com.yandex.browser.menu.views.MenuResourceProvider;

/**
 * The values a text menu item keeps between updates: the object it reads its state from, its
 * resources, and the stat string it last showed.
 */
public final class MenuItemStatHolder {
    public Object source;
    public MenuResourceProvider resources;
    public String statString;
}
