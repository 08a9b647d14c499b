/*
 * Holds the current web contents and sends before and after change notifications to registered
 * observers. The getters filter out destroyed contents and, in one case, hidden contents.
 */
package com.yandex.browser.tabs;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content_public.browser.WebContents;

public final class ActiveWebContents {
    public WebContents mActiveTabWebContents;
    public ActiveWebContents$VisibleWebContentsObserver mActiveVisibleWebContentsObserver;

    public WebContents mActiveWebContents;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Both notify methods share one rewindable iterator, so each pass rewinds it before walking
     * the observers.
     */
    public final ObserverList$ObserverListIterator mIterator = mObservers.rewindableIterator();


    public final void addObserver(ActiveWebContents$Observer observer) {
        mObservers.addObserver(observer);
    }

    public final WebContents getActiveWebContents() {
        WebContents webContents = mActiveWebContents;
        // Returns null unless the contents exist, are not destroyed and are currently shown.
        if (webContents == null || webContents.isDestroyed() || !mActiveWebContents.isShown())
            return null;
        return mActiveWebContents;
    }

    /**
     * Like getActiveWebContents, but it also returns hidden contents; only null or destroyed
     * contents give null.
     */
    public final WebContents getActiveWebContentsEvenIfHidden() {
        WebContents webContents = mActiveWebContents;
        if (webContents == null || webContents.isDestroyed())
            return null;
        return mActiveWebContents;
    }

    /**
     * Callers fire notifyOnBefore first and this second, as the show and hide handlers of the
     * visible-contents observer do.
     */
    public final void notifyOnAfterActiveWebContentsChanged(WebContents webContents) {
        ObserverList$ObserverListIterator it = mIterator;
        it.rewind();
        while (it.hasNext()) {
            ((ActiveWebContents$Observer) it.next()).onAfterActiveWebContentsChanged(webContents);
        }
    }

    public final void notifyOnBeforeActiveWebContentsChanged(WebContents webContents) {
        ObserverList$ObserverListIterator it = mIterator;
        it.rewind();
        while (it.hasNext()) {
            ((ActiveWebContents$Observer) it.next()).onBeforeActiveWebContentsChanged(webContents);
        }
    }

    public final void removeObserver(ActiveWebContents$Observer observer) {
        mObservers.removeObserver(observer);
    }
}
