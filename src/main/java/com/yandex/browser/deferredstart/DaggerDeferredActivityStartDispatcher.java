/*
 * Groups what activity-bound deferred start needs: a Lazy callbacks object, an idle task
 * scheduler, the browser loading controller and the activity callback dispatcher.
 * DeferredInitializer casts its first dispatcher to this class, reads the callback dispatcher's
 * activity state and, unless it is -1, queues a DeferredStartIdleTask built from this object.
 */
package com.yandex.browser.deferredstart;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;

public final class DaggerDeferredActivityStartDispatcher implements DeferredActivityStartDispatcher {
    public final Lazy activityCallbacksWithTabs;
    /**
     * DeferredInitializer.dispatch adds one DeferredStartIdleTask to this scheduler per call,
     * except when the activity state is -1.
     */
    public final ActivityIdleTaskScheduler idleTaskScheduler;
    public final BrowserLoadingController browserLoadingController;
    /**
     * Its mActivityState is read by dispatch; the value -1 means no task is queued here.
     */
    public final ActivityCallbackDispatcher callbackDispatcher;

    public DaggerDeferredActivityStartDispatcher(Lazy lazy, ActivityIdleTaskScheduler activityIdleTaskScheduler, BrowserLoadingController browserLoadingController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activityCallbacksWithTabs = lazy;
        this.idleTaskScheduler = activityIdleTaskScheduler;
        this.browserLoadingController = browserLoadingController;
        this.callbackDispatcher = activityCallbackDispatcher;
    }
}
