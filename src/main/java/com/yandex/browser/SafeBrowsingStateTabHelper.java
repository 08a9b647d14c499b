/*
 * Holds the latest threat type for a tab and passes each update and the destroy event on to every
 * registered observer.
 */
package com.yandex.browser;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class SafeBrowsingStateTabHelper {
    /**
     * Stays 0 until the first update.
     */
    public int mThreatType = 0;
    public final ObserverList mObservers = new ObserverList();

    public static SafeBrowsingStateTabHelper create() {
        return new SafeBrowsingStateTabHelper();
    }

    /**
     * Only notifies observers; they stay registered afterwards.
     */
    public final void onDestroy() {
        Iterator it = this.mObservers.iterator();
        while (it.hasNext()) {
            ((SafeBrowsingStateTabHelper$Observer) it.next()).onDestroy();
        }
    }

    public final void onThreatUpdated(int param, int threatType) {
        // The type is stored before observers run, so any of them reading mThreatType see the new
        // value.
        this.mThreatType = threatType;
        Iterator it = this.mObservers.iterator();
        while (it.hasNext()) {
            ((SafeBrowsingStateTabHelper$Observer) it.next()).onThreatUpdated(threatType);
        }
    }
}
