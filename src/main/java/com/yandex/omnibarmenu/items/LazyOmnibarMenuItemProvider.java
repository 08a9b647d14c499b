package com.yandex.omnibarmenu.items;

import com.yandex.browser.base.lazy.LazyProvider;

/**
 * Lazy provider to access menu item
 */
public abstract class LazyOmnibarMenuItemProvider extends LazyProvider implements OmnibarMenuItemProvider { }
