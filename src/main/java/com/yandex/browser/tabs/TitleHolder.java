/*
 * Holds the active tab's title object and fans its changes out to four listener lists. updateTitle
 * stores the new title, and notifyListeners picks the lists by bit: 1 for URL, 2 for security
 * level, 4 for blocked ad count and 8 for title. The lists are notified in that order.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder$BlockedAdCountChangeListener;
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder$SecurityLevelChangeListener;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class TitleHolder {
    public final ObserverList mTitleChangeListeners = new ObserverList();
    public final ObserverList mSecurityLevelChangeListeners = new ObserverList();
    public final ObserverList mTabUrlChangeListeners = new ObserverList();
    public final ObserverList mBlockedAdCountChangeListeners = new ObserverList();
    /**
     * Starts as EmptyTabTitle.INSTANCE so notifyListeners has a title to pass before the first
     * updateTitle.
     */
    public ITitle mActiveTitle = EmptyTabTitle.INSTANCE;

    public final void addUrlChangeListener(TitleHolder$TabUrlChangeListener tabUrlChangeListener) {
        ObserverList observerList = mTabUrlChangeListeners;
        // The hasObserver result is unused; ObserverList.addObserver itself skips a listener
        // already in the list.
        observerList.hasObserver(tabUrlChangeListener);
        observerList.addObserver(tabUrlChangeListener);
    }

    public final void updateTitle(ITitle tabTitle, int changes) {
        // Stored before notifying because every branch passes mActiveTitle to its listeners.
        mActiveTitle = tabTitle;
        notifyListeners(changes);
    }

    public final void notifyListeners(int changes) {
        // Each bit is tested on its own. For example, changes = 9 (1 + 8) notifies URL listeners
        // and then title listeners, and changes = 0 notifies none.
        if ((changes & 1) == 1) {
            Iterator iterator = mTabUrlChangeListeners.iterator();
            while (iterator.hasNext()) {
                ((TitleHolder$TabUrlChangeListener) iterator.next()).onActiveTabUrlChanged(mActiveTitle);
            }
        }
        if ((changes & 2) == 2) {
            Iterator iterator = mSecurityLevelChangeListeners.iterator();
            while (iterator.hasNext()) {
                SecurityLevelHolder$SecurityLevelChangeListener listener =
                        (SecurityLevelHolder$SecurityLevelChangeListener) iterator.next();
                ITitle activeTitle = mActiveTitle;
                listener.owner.updateSecurityLevel(activeTitle);
            }
        }
        if ((changes & 4) == 4) {
            Iterator iterator = mBlockedAdCountChangeListeners.iterator();
            while (iterator.hasNext()) {
                BlockedAdCountHolder$BlockedAdCountChangeListener listener =
                        (BlockedAdCountHolder$BlockedAdCountChangeListener) iterator.next();
                ITitle activeTitle = mActiveTitle;
                listener.this$0.updateAdCount(activeTitle);
            }
        }
        if ((changes & 8) == 8) {
            Iterator iterator = mTitleChangeListeners.iterator();
            while (iterator.hasNext()) {
                ((TitleHolder$TabTitleChangeListener) iterator.next()).onActiveTabTitleChanged(mActiveTitle);
            }
        }
    }
}
