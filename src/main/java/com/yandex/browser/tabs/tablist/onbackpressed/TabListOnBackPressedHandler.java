/*
 * Dispatches a back press to observers kept in an ObserverList. Only the first live observer
 * handles the press. Null slots in the list are skipped, and the method returns true only when an
 * observer handled the press.
 */
package com.yandex.browser.tabs.tablist.onbackpressed;

import com.yandex.alicekit.core.base.ObserverList;

import java.util.ArrayList;

import ru.yandex.searchplugin.tabs.SearchAppTabManager$$ExternalSyntheticLambda0;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TabListOnBackPressedHandler implements OnBackPressedHandler {
    public final ObserverList onBackPressedHandlers;

    public TabListOnBackPressedHandler() {
        ObserverList observerList = new ObserverList();
        this.onBackPressedHandlers = observerList;
    }

    @Override
    public final void addOnBackPressedObserver(SearchAppTabManager$$ExternalSyntheticLambda0 observer) {
        this.onBackPressedHandlers.addObserver(observer);
    }

    @Override
    public final boolean handleBackPressed() {
        ObserverList observerList = this.onBackPressedHandlers;
        // Raises the list's iteration depth while its slots are being read. The no-observer path
        // lowers it again.
        observerList.mIterationDepth++;
        ArrayList observers = observerList.mObservers;
        int size = observers.size();
        int firstIndex = 0;
        // Skips leading null slots. For example, with [null, A, B], firstIndex becomes 1.
        while (firstIndex < size && observers.get(firstIndex) == null) {
            firstIndex++;
        }
        boolean hasObservers;
        boolean depthDecremented;
        if (firstIndex < size) {
            hasObservers = true;
            depthDecremented = false;
        } else {
            // No live observer was found, so the depth is lowered and the list compacted. The
            // method then returns false, leaving the press unconsumed.
            ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
            depthDecremented = true;
            hasObservers = false;
        }
        if (hasObservers) {
            int pos = 0;
            while (pos < size && observers.get(pos) == null) {
                pos++;
            }
            // With [null, A, B], pos stops at 1 and only A's onBackPressed runs.
            if (pos < size) {
                // Only the first registered observer handles the back press
                ((SearchAppTabManager$$ExternalSyntheticLambda0) observers.get(pos)).onBackPressed();
                return true;
            }
            if (!depthDecremented) {
                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
            }
            bl0$$ExternalSyntheticLambda0.m$5();
            return false;
        }
        return false;
    }
}
