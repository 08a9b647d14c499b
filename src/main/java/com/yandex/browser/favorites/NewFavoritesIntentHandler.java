/*
 * Handles a favorites state report, but only once the browser process is ready. If it is ready
 * now, the handler gets the facade's UI service and queues a request keyed by the current tab URL
 * to run after native init. The result goes to a callback built from the state, this handler and
 * the flag. Otherwise a loading listener carrying the same three values is registered, so the work
 * is put off instead of being dropped.
 */
package com.yandex.browser.favorites;

import com.caverock.androidsvg.CSSParser;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.newfavorites.NewFavoritesUIService;
import com.yandex.browser.newfavorites.NewFavoritesUIService$$ExternalSyntheticLambda2;
import com.yandex.yatagan.Lazy;

import org.chromium.base.Promise$$ExternalSyntheticLambda1;

public final class NewFavoritesIntentHandler {

    public final Lazy favoritesFacade;
    public final BrowserLoadingController browserLoadingController;
    public final Lazy titleHolder;
    public final Lazy favoritesHelper;
    public final Lazy tabProvider;
    public String currentTabUrl;

    public NewFavoritesIntentHandler(Lazy favoritesHelper, Lazy newFavoritesProvider, BrowserLoadingController browserLoadingController, Lazy tabProvider, Lazy titleHolder) {
        this.tabProvider = tabProvider;
        // Starts empty, so a state received before anything assigns it sends an empty URL.
        currentTabUrl = "";
        this.favoritesHelper = favoritesHelper;
        favoritesFacade = newFavoritesProvider;
        this.browserLoadingController = browserLoadingController;
        this.titleHolder = titleHolder;
    }

    public final void doOnStateReceived(final int state, final boolean isInFavorites) {
        if (browserLoadingController.isBrowserProcessReady()) {
            NewFavoritesFacade facade = (NewFavoritesFacade) favoritesFacade.get();
            // The URL is read once here, so a later change to currentTabUrl does not affect this
            // queued request.
            String tabUrl = currentTabUrl;
            CSSParser parser = new CSSParser(state, this, isInFavorites);
            NewFavoritesUIService newFavoritesUIService = facade.newFavoritesUIService;
            Promise$$ExternalSyntheticLambda1 callback = new Promise$$ExternalSyntheticLambda1(7, parser, tabUrl);
            newFavoritesUIService.runAfterNativeInit(new NewFavoritesUIService$$ExternalSyntheticLambda2(newFavoritesUIService,
                    tabUrl, callback));
        } else {
            // The deferred path captures state, this handler and isInFavorites, and does not
            // capture the URL.
            browserLoadingController.addLoadingListener(new NewFavoritesIntentHandler$doOnStateReceived$$inlined$doOnBrowserProcessReady$1(state,
                    this, isInFavorites));
        }
    }
}
