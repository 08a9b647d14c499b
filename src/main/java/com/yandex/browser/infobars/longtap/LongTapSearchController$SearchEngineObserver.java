/*
 * Tracks whether Yandex search is the selected engine and, when a search-engines update flips that
 * flag, tells each long-tap selection observer registered on the owning controller. The flag
 * starts from the constructor value, so updates that leave the engine unchanged notify nobody.
 */
package com.yandex.browser.infobars.longtap;

import com.yandex.browser.longtap.LongTapSearchConfig;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.SearchEnginesManager$SearchEnginesManagerObserver;

public final class LongTapSearchController$SearchEngineObserver implements SearchEnginesManager$SearchEnginesManagerObserver {
    /**
     * Last seen selection state; it is stored before observers run, so each change is reported
     * once.
     */
    public boolean mIsYandexSearchSelected;
    public final LongTapSearchController owner;

    public LongTapSearchController$SearchEngineObserver(LongTapSearchController builder, boolean isYandexSearchSelected) {
        this.owner = builder;
        this.mIsYandexSearchSelected = isYandexSearchSelected;
    }

    @Override
    public final void onSearchEnginesManagerUpdated() {
        LongTapSearchController builder = this.owner;
        boolean isYandexSearchSelected = ((LongTapSearchConfig) builder.request)
                .mSearchEnginesManagerWrapper.isYandexSearchSelected();
        // Only a real change notifies: true followed by true does nothing, while true followed by
        // false notifies once.
        if (isYandexSearchSelected != mIsYandexSearchSelected) {
            mIsYandexSearchSelected = isYandexSearchSelected;
            Iterator iterator = ((ObserverList) builder.requestDurationInMillis).iterator();
            while (((ObserverList$ObserverListIterator) iterator).hasNext()) {
                LongTapSearchController$LongTapSelectionObserver observer =
                        (LongTapSearchController$LongTapSelectionObserver) ((ObserverList$ObserverListIterator) iterator).next();
                observer.onSearchEngineChange();
            }
        }
    }
}
