/*
 * Holds the add-to-favorites menu item behind a kotlin Lazy, so the initializer built from the
 * resource provider and favorites controller runs only when the delegate's value is first read.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.newfavorites.NewFavoritesController;
import com.yandex.browser.newfavorites.WebViewLambda4;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class NewFavoritesMenuItems {
    public final Lazy addToFavoritesItemDelegate;

    public NewFavoritesMenuItems(OmnibarMenuResourceProvider omnibarMenuResourceProvider, NewFavoritesController newFavoritesController) {
        this.addToFavoritesItemDelegate = LazyKt.lazy(new WebViewLambda4(6, omnibarMenuResourceProvider, newFavoritesController));
    }
}
