package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.newfavorites.NewFavoritesController;
import com.yandex.browser.newfavorites.WebView$$ExternalSyntheticLambda4;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class NewFavoritesMenuItems {
    public final SynchronizedLazyImpl addToFavoritesItemDelegate;

    /**
     * Nothing is built here. Kotlin's synchronized lazy runs the lambda on first access, once even
     * under concurrent access.
     */
    public NewFavoritesMenuItems(OmnibarMenuResourceProvider omnibarMenuResourceProvider, NewFavoritesController newFavoritesController) {
        this.addToFavoritesItemDelegate = LazyKt__LazyJVMKt.lazy(new WebView$$ExternalSyntheticLambda4(6, omnibarMenuResourceProvider, newFavoritesController));
    }
}
