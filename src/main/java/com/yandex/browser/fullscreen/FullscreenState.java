/*
 * Records which tab is in fullscreen and notifies registered FullscreenListener objects when that
 * changes. The recorded tab is set only to a tab that wants fullscreen and is otherwise null, and
 * the query methods read that tab's FullscreenTabState reasons.
 */
package com.yandex.browser.fullscreen;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.fullscreen.FullscreenOptions;
import org.chromium.chrome.browser.tab.Tab;

public final class FullscreenState {
    public final ObserverList mListeners = new ObserverList();
    public Tab mFullscreenTab;
    /**
     * One rewindable iterator is reused for every notification, so it is rewound before each walk.
     */
    public final ObserverList$ObserverListIterator mIterator = mListeners.rewindableIterator();

    public final void addListener(FullscreenListener fullscreenListener) {
        this.mListeners.addObserver(fullscreenListener);
    }

    public final boolean isFullscreen() {
        Tab tab = this.mFullscreenTab;
        // Reports fullscreen only for an initialized tab that holds reason 1; other reasons make
        // the tab want fullscreen without counting here.
        if (tab == null || !tab.isInitialized() || !FullscreenTabState.from(tab.getUserDataHost()).mFullscreenTabStates.contains(1)) {
            return false;
        }
        return true;
    }

    public final boolean isWantingFullscreen() {
        Tab tab = this.mFullscreenTab;
        if (tab == null) {
            return false;
        }
        return FullscreenTabState.isTabWantFullscreen(tab);
    }

    public final void notifyFullscreenToggled(Tab tab, FullscreenOptions fullscreenOptions) {
        boolean z;
        if (tab != null && FullscreenTabState.isTabWantFullscreen(tab)) {
            z = true;
        } else {
            z = false;
        }
        Tab tab2 = tab;
        if (!z) {
            tab2 = null;
        }
        this.mFullscreenTab = tab2;
        ObserverList$ObserverListIterator observerListIterator = this.mIterator;
        observerListIterator.rewind();
        while (observerListIterator.hasNext()) {
            ((FullscreenListener) observerListIterator.next()).onFullscreenToggled(z, fullscreenOptions);
        }
    }
}
