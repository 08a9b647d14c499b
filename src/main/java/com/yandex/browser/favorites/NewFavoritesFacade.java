/*
 * Connects favorites events to this facade while it is being built. One observer goes on the
 * favorites observable's list and another on the web UI's list, and both are handed this instance.
 * The UI service, restore helper and lazy web-contents supplier are kept as public fields for
 * other code to read. The facade also owns its own observer list, which starts empty.
 */
package com.yandex.browser.favorites;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.newfavorites.NewFavoritesObservable;
import com.yandex.browser.newfavorites.NewFavoritesUIService;
import com.yandex.browser.newfavorites.NewFavoritesWebUI;
import com.yandex.yatagan.Lazy;

public final class NewFavoritesFacade {

    public final ObserverList observersList;
    public final NewFavoritesUIService newFavoritesUIService;
    public final RestoreBookmarkHelper restoreBookmarkHelper;
    public final Lazy activeWebContents;

    public NewFavoritesFacade(Lazy webContentsSupplier, NewFavoritesObservable newFavoritesObservable, NewFavoritesUIService newFavoritesUIService, NewFavoritesWebUI newFavoritesWebUI, RestoreBookmarkHelper restoreBookmarkHelper) {
        observersList = new ObserverList();
        activeWebContents = webContentsSupplier;
        this.newFavoritesUIService = newFavoritesUIService;
        this.restoreBookmarkHelper = restoreBookmarkHelper;
        // Both observers are registered only after every field is assigned, so an observer that
        // reads this facade finds them set.
        NewFavoritesFacade$1 cardObserver = new NewFavoritesFacade$1(this, 0);
        newFavoritesObservable.observers.addObserver(cardObserver);
        NewFavoritesFacade$2 webUiObserver = new NewFavoritesFacade$2(this);
        // This class never removes either observer, so both stay registered for as long as those
        // lists keep them.
        newFavoritesWebUI.observers.addObserver(webUiObserver);
    }
}
