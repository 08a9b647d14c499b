/*
 * Groups the provider, idle task scheduler and loading controller for deferred start that is not
 * tied to activity destruction. DeferredInitializer.dispatch casts its second dispatcher to this
 * class and queues an idle task built from it on every call, with no activity-state check.
 */
package com.yandex.browser.deferredstart;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.loader.BrowserLoadingController;

public final class DaggerDeferredActivityStartWithoutDestroyDispatcher implements DeferredActivityStartWithoutDestroyDispatcher {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl deferredActivityStartWithoutDestroy;
    /**
     * Typed as IdleTaskScheduler, unlike the ActivityIdleTaskScheduler of the activity-bound
     * dispatcher; dispatch queues one task here per call.
     */
    public final IdleTaskScheduler idleTaskScheduler;
    public final BrowserLoadingController browserLoadingController;

    public DaggerDeferredActivityStartWithoutDestroyDispatcher(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl deferred, IdleTaskScheduler idleTaskScheduler, BrowserLoadingController browserLoadingController) {
        this.deferredActivityStartWithoutDestroy = deferred;
        this.idleTaskScheduler = idleTaskScheduler;
        this.browserLoadingController = browserLoadingController;
    }
}
