/*
 * Queues reporting actions until reporting is ready; onReportingInitialized sets the flag, runs
 * each queued Function0 once and then empties the queue.
 */
package com.yandex.experiments;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;

public final class FutureVersionConfigReporter {
    public final ObserverList deferredReportingActions;
    public boolean isReportingInitialized;

    public FutureVersionConfigReporter() {
        this.deferredReportingActions = new ObserverList();
    }

    // The BrowserLoadingController constructor moved to FutureVersionConfigReporter$LoadingStarter.create.

    public void onReportingInitialized() {
        this.isReportingInitialized = true;
        ObserverList observerList = this.deferredReportingActions;
        Iterator it = observerList.iterator();
        while (it.hasNext()) {
            ((Function0) it.next()).invoke();
        }
        // Cleared after running, so a second call does not repeat the actions.
        observerList.clear();
    }
}
