/*
 * Lazily builds a single menu item with the "favorites on" stat string and a title and icon
 * fetched from the resource provider. Clicks are handled by a MenuItemClickListener bound to this
 * controller. The activity and the active tab provider are kept as public fields.
 */
package com.yandex.browser.omnibar.menu.items;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class OpenInBrowserMenuItemControllerImpl extends LazyOmnibarMenuItemProvider {
    /**
     * Stored as a plain Activity, though the constructor only accepts YandexBrowserMainActivity.
     */
    public final Activity activity;
    public final MenuTabProvider activeTabProvider;
    public final OmnibarMenuResourceProvider resourceProvider;

    public OpenInBrowserMenuItemControllerImpl(YandexBrowserMainActivity yandexBrowserMainActivity, OmnibarMenuResourceProvider omnibarMenuResourceProvider, BrowserMenuTabProvider browserMenuTabProvider) {
        this.resourceProvider = omnibarMenuResourceProvider;
        this.activity = yandexBrowserMainActivity;
        this.activeTabProvider = browserMenuTabProvider;
    }

    @Override
    public final Object create() {
        OmnibarMenuResourceProvider resourceProvider = this.resourceProvider;
        String string = resourceProvider.getString(1093);
        Drawable drawable = resourceProvider.getDrawable(36);
        // No info text id and no extra callback are passed here, unlike most other items built
        // with the longer constructor.
        return new MutableOmnibarMenuItem(string, drawable, "favorites on", new MenuItemClickListener(this, 24), false);
    }
}
