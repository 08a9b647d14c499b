/*
 * Keeps a list of start observers and broadcasts a start type code to each of them. Building an
 * instance also registers an application state listener with ApplicationStatus. The loading
 * controller, mIsBrowserReady and mLastState are kept as state for that listener and other
 * callers.
 */
package com.yandex.browser.loader.stat;

import com.yandex.browser.cpuusage.CpuUsageMonitor$ApplicationStateListener;
import com.yandex.browser.loader.BrowserLoadingController;

import java.util.Iterator;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class StartClassifyController {

    public final BrowserLoadingController mBrowserLoadingController;
    public final ObserverList mStartObservers;
    public boolean mIsBrowserReady;
    public int mLastState;


    public StartClassifyController(final BrowserLoadingController browserLoadingController) {
        this.mStartObservers = new ObserverList();
        // The state begins at 0 before any application state change has been seen.
        this.mLastState = 0;
        this.mBrowserLoadingController = browserLoadingController;
        // Registration happens in the constructor, so each instance created adds another listener.
        ApplicationStatus.registerApplicationStateListener(
            new CpuUsageMonitor$ApplicationStateListener(this, 1));
    }


    /**
     * Observers are called in list order, and each one receives the same startType code.
     */
    public final void notifyObserversOnStart(final int startType) {
        Iterator iterator = mStartObservers.iterator();
        while (((ObserverList$ObserverListIterator) iterator).hasNext()) {
            ((StartClassifyController$BrowserStartObserver) ((ObserverList$ObserverListIterator) iterator).next())
                .onBrowserStart(startType);
        }
    }
}
