/*
 * Forwards protection state changes to the tabs that observe them. onProtectStateUpdated walks
 * mStateObservers and passes the new state, unchanged, to each observer's tab delegate as its
 * security level.
 */
package com.yandex.browser.tabs.protect;

import com.yandex.browser.tabs.ChromiumTab;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class TabProtectBridge {
    public long mNativeTabProtectBridge;
    public final ObserverList mStateObservers = new ObserverList();

    public final void onProtectStateUpdated(int newState) {
        Iterator it = this.mStateObservers.iterator();
        while (true) {
            // Each entry must be a ChromiumTab.ProtectUiStateObserver whose tab has a delegate,
            // and the loop returns as soon as hasNext is false.
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return;
            }
            ((ChromiumTab.ProtectUiStateObserver) observerListIterator.next()).getMTab().mTabDelegate.onUpdateSecurityLevel(newState);
        }
    }
}
