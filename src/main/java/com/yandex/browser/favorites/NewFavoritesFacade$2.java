/*
 * Observes the new-favorites web UI and, when it closes, runs the same observer-list walk that
 * NewFavoritesFacade$1 performs for card events. The facade registers one instance while it is
 * being constructed, and this class only reads that facade's observersList.
 */
package com.yandex.browser.favorites;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.newfavorites.NewFavoritesWebUI;

import java.util.ArrayList;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class NewFavoritesFacade$2 implements NewFavoritesWebUI.Observer {
    public final NewFavoritesFacade this$0;

    public NewFavoritesFacade$2(NewFavoritesFacade facade) {
        this$0 = facade;
    }

    @Override
    public final void onWebUiClosed() {
        // Walks the facade's observer list.
        ObserverList observersList = this$0.observersList;
        observersList.mIterationDepth++;
        ArrayList observers = observersList.mObservers;
        int size = observers.size();
        boolean hasObservers = true;
        boolean depthDecremented = false;
        int firstIndex = 0;
        while (firstIndex < size && observers.get(firstIndex) == null) {
            firstIndex++;
        }
        if (firstIndex >= size) {
            ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observersList);
            depthDecremented = true;
            hasObservers = false;
        }
        // With no non-null entry the depth has already been lowered, so neither lambda is called.
        if (!hasObservers) {
            return;
        }
        int nextIndex = 0;
        while (nextIndex < size && observers.get(nextIndex) == null) {
            nextIndex++;
        }
        // A lowered depth is never lowered again, because depthDecremented guards the second
        // helper call before m$5 runs.
        if (nextIndex >= size) {
            if (!depthDecremented) {
                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observersList);
            }
            bl0$$ExternalSyntheticLambda0.m$5();
            return;
        }
        mx$$ExternalSyntheticLambda0.m$1();
    }
}
