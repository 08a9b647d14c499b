/*
 * Holds deferred reporting actions until reporting is ready. The controller-based constructor
 * marks it ready at once when the browser process is already up, and otherwise registers a loading
 * listener. onReportingInitialized sets the flag, invokes each queued Function0 and then empties
 * the queue, so no action runs twice.
 */
package com.yandex.experiments;

import com.yandex.browser.LocationProvider$1;
import com.yandex.browser.loader.BrowserLoadingController;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;

public final class FutureVersionConfigReporter {
    public final ObserverList deferredReportingActions;
    /**
     * True once reporting is ready, either at construction or after onReportingInitialized.
     */
    public boolean isReportingInitialized;

    public FutureVersionConfigReporter() {
        this.deferredReportingActions = new ObserverList();
    }

    public FutureVersionConfigReporter(BrowserLoadingController browserLoadingController) {
        this();
        LocationProvider$1 loadingListener = new LocationProvider$1(this, 10);
        if (browserLoadingController.isBrowserProcessReady()) {
            this.isReportingInitialized = true;
        } else {
            browserLoadingController.addLoadingListener(loadingListener);
        }
    }

    public void onReportingInitialized() {
        this.isReportingInitialized = true;
        ObserverList observerList = this.deferredReportingActions;
        Iterator it = observerList.iterator();
        while (it.hasNext()) {
            ((Function0) it.next()).invoke();
        }
        observerList.clear();
    }
}
