/*
 * Collects back-press listeners in a Chromium ObserverList and, on a back press, hands the event
 * to the first registered listener. It returns whether any listener was there to take it.
 */
package com.yandex.browser.tabs.chatlist;

import com.yandex.browser.tabs.tablist.onbackpressed.OnBackPressedHandler;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.tabs.SearchAppTabManager$$ExternalSyntheticLambda0;

public final class ChatListOnBackPressedHandler implements OnBackPressedHandler {

    public final ObserverList onBackPressedObservers = new ObserverList();

    @Override
    public final void addOnBackPressedObserver(SearchAppTabManager$$ExternalSyntheticLambda0 listener) {
        onBackPressedObservers.addObserver(listener);
    }

    @Override
    public final boolean handleBackPressed() {
        ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) onBackPressedObservers.iterator();
        // Only the first observer in iteration order is called; later ones never see the event. An
        // empty list returns false, telling the caller the press was not handled.
        if (iterator.hasNext()) {
            ((SearchAppTabManager$$ExternalSyntheticLambda0) iterator.next()).onBackPressed();
            return true;
        }
        return false;
    }
}
