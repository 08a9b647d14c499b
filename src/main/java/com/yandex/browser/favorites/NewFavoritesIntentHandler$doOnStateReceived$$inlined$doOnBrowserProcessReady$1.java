/*
 * Deferred form of NewFavoritesIntentHandler.doOnStateReceived, added as a browser-loading
 * listener when the browser process is not ready yet. It captures the requested state and the
 * in-favorites flag. On onBrowserProcessStarted it repeats the ready-path steps: it builds the
 * CSSParser-backed callback and asks the facade's UI service to run a lambda with the tab URL
 * after native init.
 */
package com.yandex.browser.favorites;

import com.caverock.androidsvg.CSSParser;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import com.yandex.browser.newfavorites.NewFavoritesUIService;
import com.yandex.browser.newfavorites.NewFavoritesUIService$$ExternalSyntheticLambda2;

import org.chromium.base.Promise$$ExternalSyntheticLambda1;

public final class NewFavoritesIntentHandler$doOnStateReceived$$inlined$doOnBrowserProcessReady$1 extends BrowserLoadingListener$Stub {
    public final boolean $isInFavorites$inlined;
    public final int $requiredState$inlined;
    public final NewFavoritesIntentHandler this$0;

    public NewFavoritesIntentHandler$doOnStateReceived$$inlined$doOnBrowserProcessReady$1(int requiredState, NewFavoritesIntentHandler newFavoritesIntentHandler, boolean isInFavorites) {
        this.this$0 = newFavoritesIntentHandler;
        this.$requiredState$inlined = requiredState;
        this.$isInFavorites$inlined = isInFavorites;
    }

    @Override
    public void onBrowserProcessStarted() {
        NewFavoritesIntentHandler newFavoritesIntentHandler = this.this$0;
        // The facade is resolved and currentTabUrl is read only when the process starts, not when
        // the listener is created. A URL that the handler stores in between is therefore the one
        // that gets used.
        NewFavoritesFacade facade = (NewFavoritesFacade) newFavoritesIntentHandler.favoritesFacade.get();
        String currentTabUrl = newFavoritesIntentHandler.currentTabUrl;
        CSSParser parser = new CSSParser(this.$requiredState$inlined, this.this$0, this.$isInFavorites$inlined);
        NewFavoritesUIService newFavoritesUIService = facade.newFavoritesUIService;
        Promise$$ExternalSyntheticLambda1 callback = new Promise$$ExternalSyntheticLambda1(7, parser, currentTabUrl);
        newFavoritesUIService.runAfterNativeInit(new NewFavoritesUIService$$ExternalSyntheticLambda2(newFavoritesUIService,
                currentTabUrl, callback));
    }
}
