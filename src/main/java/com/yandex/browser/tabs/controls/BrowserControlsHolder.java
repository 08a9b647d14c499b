/*
 * Pairs the top and bottom BrowserControl and fans their size changes out to its own observers.
 * The constructor registers listeners with ids 0 and 1, which set mBottomSizeChanged or
 * mTopSizeChanged. notifyObservers then lets each observer's manager recheck only the flagged
 * parts, pick a part with a nonzero size, and ask for a web contents resize if any size changed,
 * before clearing both flags.
 */
package com.yandex.browser.tabs.controls;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class BrowserControlsHolder {
    /**
     * While true, the size listeners only set the change flags, which are delivered later through
     * notifyObservers.
     */
    public boolean mBatchMode;
    public final BrowserControl mBottomControl;
    public boolean mBottomSizeChanged;
    public final ObserverList mObservers = new ObserverList();
    public boolean mTopSizeChanged;
    public final BrowserControl mTopControl;

    public BrowserControlsHolder(BrowserControl bottomControl, BrowserControl topControl) {
        this.mBottomControl = bottomControl;
        this.mTopControl = topControl;
        bottomControl.addSizeObserver(new BrowserControlsHolder$SizeListener(this, 0));
        topControl.addSizeObserver(new BrowserControlsHolder$SizeListener(this, 1));
    }

    public final void notifyObservers() {
        Iterator it = this.mObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                // Flags are cleared only after every observer has run, so all observers see the
                // same set of changes.
                this.mBottomSizeChanged = false;
                this.mTopSizeChanged = false;
                return;
            } else {
                SizeObserver managerObserver = (SizeObserver) observerListIterator.next();
                boolean bottomSizeChanged = this.mBottomSizeChanged;
                boolean topSizeChanged = this.mTopSizeChanged;
                WebContentsBrowserControlsManagerImpl webContentsBrowserControlsManagerImpl = managerObserver.impl;
                WebContentsBrowserControlsManagerImpl$WrapperControlPart topPart = webContentsBrowserControlsManagerImpl.mTopPart;
                WebContentsBrowserControlsManagerImpl$WrapperControlPart bottomPart = webContentsBrowserControlsManagerImpl.mBottomPart;
                // The bottom part is rechecked only when its flag is set. The top check uses |=,
                // so it still runs after a bottom change.
                boolean sizeChanged = bottomSizeChanged && bottomPart.updateAndCheckSizeChanged();
                if (topSizeChanged) {
                    sizeChanged |= topPart.updateAndCheckSizeChanged();
                }
                WebContentsBrowserControlsManagerImpl$WrapperControlPart wrapperControlPart;
                // The top part wins when both are nonzero. For example, top 56 and bottom 48 picks
                // top, top 0 and bottom 48 picks bottom, and both 0 gives null.
                if (topPart.size > 0) {
                    wrapperControlPart = topPart;
                } else if (bottomPart.size > 0) {
                    wrapperControlPart = bottomPart;
                } else {
                    wrapperControlPart = null;
                }
                webContentsBrowserControlsManagerImpl.mNonZeroPart = wrapperControlPart;
                if (sizeChanged) {
                    webContentsBrowserControlsManagerImpl.maybeNotifyWebContentsSizeChangeNeeded(true);
                }
            }
        }
    }
}
