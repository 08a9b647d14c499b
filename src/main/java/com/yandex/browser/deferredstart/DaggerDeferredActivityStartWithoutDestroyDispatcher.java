/*
 * Holds three collaborators, a lazily provided deferred-start handle, an idle task scheduler and
 * the browser loading controller, stored unchanged in public final fields.
 */
package com.yandex.browser.deferredstart;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.yatagan.Lazy;

public final class DaggerDeferredActivityStartWithoutDestroyDispatcher implements DeferredActivityStartWithoutDestroyDispatcher {
    /**
     * Held as a Lazy, so its value is produced only when first requested, not when the dispatcher
     * is built.
     */
    public final Lazy deferredActivityStartWithoutDestroy;
    public final IdleTaskScheduler idleTaskScheduler;
    public final BrowserLoadingController browserLoadingController;

    /**
     * Assigns each argument as given, with no null checks.
     */
    public DaggerDeferredActivityStartWithoutDestroyDispatcher(Lazy deferred, IdleTaskScheduler idleTaskScheduler, BrowserLoadingController browserLoadingController) {
        this.deferredActivityStartWithoutDestroy = deferred;
        this.idleTaskScheduler = idleTaskScheduler;
        this.browserLoadingController = browserLoadingController;
    }
}
