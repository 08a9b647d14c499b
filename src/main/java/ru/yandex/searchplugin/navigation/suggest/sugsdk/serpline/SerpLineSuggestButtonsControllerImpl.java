/*
 * Connects favorites change notifications to an optional listener. The constructor registers
 * observers on the favorites observable and on the web UI controller, and each observer is given
 * this controller. notifyFavoritesStateChanged then asks the favorites controller for the current
 * page state, but only when a listener has been set.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline;

import com.yandex.browser.favorites.NewFavoritesFacadeObserver;
import com.yandex.browser.newfavorites.NewFavoritesController;
import com.yandex.browser.newfavorites.NewFavoritesObservable;
import com.yandex.browser.newfavorites.NewFavoritesWebUiController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import kotlin.jvm.functions.Function1;

import org.chromium.device.nfc.NfcImpl$$ExternalSyntheticLambda1;

public final class SerpLineSuggestButtonsControllerImpl {

    public final ActiveTabHolder activeTab;
    /**
     * Mutable and null by default. While it is null, notifyFavoritesStateChanged returns without
     * querying the favorites controller.
     */
    public Function1 listener;
    public final NewFavoritesController newFavoritesController;

    public SerpLineSuggestButtonsControllerImpl(ActiveTabHolder activeTab,
            NewFavoritesController newFavoritesController,
            NewFavoritesWebUiController newFavoritesWebUiController,
            NewFavoritesObservable favoritesObservable) {
        this.activeTab = activeTab;
        this.newFavoritesController = newFavoritesController;
        // Because registration happens in the constructor, both the observable and the web UI
        // controller hold this controller from construction on.
        favoritesObservable.observers.addObserver(new NewFavoritesFacadeObserver(this, 2));
        newFavoritesWebUiController.delegate.addObserver(new SerpLineSuggestButtonsControllerImplObserver(this, 0));
    }

    public final void notifyFavoritesStateChanged() {
        if (listener == null) {
            return;
        }
        final NfcImpl$$ExternalSyntheticLambda1 callback = new NfcImpl$$ExternalSyntheticLambda1(this, 5);
        // The callback is built around this controller, so the page state it receives can reach
        // the listener field.
        newFavoritesController.getCurrentPageState(callback);
    }
}
