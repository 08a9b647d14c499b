/*
 * Keeps one mutable omnibar menu item that switches between a favorite and a non-favorite form for
 * the active tab's URL. The constructor builds the item in its non-favorite form and then calls
 * requestCurrentState. That method re-reads both titles, redraws through updateItem and, when a
 * URL and a favorites facade exist, queues a lookup of that URL on the new-favorites UI service
 * with a callback bound to this controller. mIsInFavorites is the shared flag from which
 * updateItem picks every visible property.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.favorites.FavoritesHelper;
import com.yandex.browser.favorites.NewFavoritesFacade;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.newfavorites.NewFavoritesUIService;
import com.yandex.browser.newfavorites.NewFavoritesUIService$$ExternalSyntheticLambda2;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.omnibarmenu.items.OmnibarMenuItemProvider;
import com.yandex.yatagan.Lazy;

import org.chromium.base.Promise$$ExternalSyntheticLambda1;

public final class AddFavoriteMenuItemController implements OmnibarMenuItemProvider {
    public final MutableOmnibarMenuItem mMenuItem;
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final FavoritesHelper mFavoritesHelper;
    public final Lazy mTabProvider;
    /**
     * The constructor overwrites these defaults before the item is built, so the empty strings
     * never reach the item.
     */
    public String mFavoriteText = "";
    public String mNonFavoriteText = "";
    public final Drawable mFavoriteIcon;
    public final Drawable mNonFavoriteIcon;
    public final PayloadRetriever mFavoritesClickHandler;
    /**
     * Defaults to false, which matches the non-favorite form the item is created with.
     */
    public boolean mIsInFavorites;

    public AddFavoriteMenuItemController(OmnibarMenuResourceProvider resourceProvider, FavoritesHelper favoritesHelper, Lazy tabProvider, PayloadRetriever favoritesClickHandler) {
        mResourceProvider = resourceProvider;
        mFavoritesHelper = favoritesHelper;
        mTabProvider = tabProvider;
        mFavoriteText = resourceProvider.getString(92);
        mNonFavoriteText = resourceProvider.getString(90);
        mFavoriteIcon = resourceProvider.getDrawable(45);
        mNonFavoriteIcon = resourceProvider.getDrawable(44);
        mFavoritesClickHandler = favoritesClickHandler;
        // The initial title, icon and "favorites on" stat string are the false branch of
        // updateItem, so the item and mIsInFavorites agree from the start.
        mMenuItem = new MutableOmnibarMenuItem(mNonFavoriteText, mNonFavoriteIcon, "favorites on", new MenuItemClickListener(this, 3), false, null, new DefaultMenuController$$ExternalSyntheticLambda2(this, 24));
        // This call comes after mMenuItem is assigned because updateItem writes to the item.
        requestCurrentState();
    }

    @Override // com.yandex.omnibarmenu.items.OmnibarMenuItemProvider
    public final BaseOmnibarMenuItem getMenuItem() {
        return mMenuItem;
    }

    public final void requestCurrentState() {
        // Both texts are fetched again on every call, so the titles follow what the resource
        // provider returns at that moment.
        mFavoriteText = mResourceProvider.getString(92);
        mNonFavoriteText = mResourceProvider.getString(90);
        // The item is redrawn from the last known flag before the asynchronous lookup, so it shows
        // the previous state until the callback runs.
        updateItem();
        BrowserMenuTabController activeTab = ((MenuTabProvider) this.mTabProvider.get()).getActiveTabForMenu();
        String url = activeTab != null ? activeTab.getUrl() : null;
        // With no active tab or a null URL nothing is queried and the item keeps its current form.
        if (url != null) {
            WebViewLambda5 favoritesCallback = new WebViewLambda5(this, 10);
            Object facadeLazy = mFavoritesHelper.favoritesFacade.value;
            // With no facade present the lookup is skipped and the flag stays unchanged.
            if (facadeLazy != null) {
                NewFavoritesFacade newFacade = (NewFavoritesFacade) ((Lazy) facadeLazy).get();
                Promise$$ExternalSyntheticLambda1 promiseCallback = new Promise$$ExternalSyntheticLambda1(7, favoritesCallback, url);
                NewFavoritesUIService newFavoritesUIService = newFacade.newFavoritesUIService;
                // The lookup is wrapped in runAfterNativeInit, so it waits until the service has
                // finished native initialisation; the promise callback carries both
                // favoritesCallback and the URL.
                newFavoritesUIService.runAfterNativeInit(new NewFavoritesUIService$$ExternalSyntheticLambda2(newFavoritesUIService, url, promiseCallback));
            }
        }
    }

    /**
     * Each property comes from the same flag: true gives the favorite text, the favorite icon and
     * "favorites edit", and false gives the non-favorite pair and "favorites on".
     */
    public final void updateItem() {
        String title = this.mIsInFavorites ? this.mFavoriteText : this.mNonFavoriteText;
        this.mMenuItem.setTitle(title);
        this.mMenuItem.setIcon(this.mIsInFavorites ? this.mFavoriteIcon : this.mNonFavoriteIcon);
        this.mMenuItem.setStatString(this.mIsInFavorites ? "favorites edit" : "favorites on");
    }
}
