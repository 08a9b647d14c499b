/*
 * Base class that schedules deferred start work through two dispatchers once native code is ready
 * for an activity. dispatch handles them in order: the activity-bound dispatcher skips queuing
 * when its activity state is -1, while the one not tied to destruction always gets a task.
 * Subclasses decide when dispatch runs by overriding onActivityCreateWithNative.
 */
package com.yandex.browser.deferredstart;

import android.os.Bundle;

import androidx.room.util.DBUtilApp;

import org.jetbrains.annotations.Nullable;

public abstract class DeferredInitializer {
    private final DeferredActivityStartDispatcher mDeferredActivityDispatcher;
    private final DeferredActivityStartWithoutDestroyDispatcher mDeferredActivityStartWithoutDestroyDispatcher;

    public DeferredInitializer(DeferredActivityStartDispatcher mDeferredActivityDispatcher, DeferredActivityStartWithoutDestroyDispatcher mDeferredActivityStartWithoutDestroyDispatcher) {
        this.mDeferredActivityDispatcher = mDeferredActivityDispatcher;
        this.mDeferredActivityStartWithoutDestroyDispatcher = mDeferredActivityStartWithoutDestroyDispatcher;
    }

    public final void dispatch() {
        // The cast throws ClassCastException if any other DeferredActivityStartDispatcher
        // implementation is passed in, so this method depends on that concrete type.
        DaggerDeferredActivityStartDispatcher daggerDeferredActivityStartDispatcher = (DaggerDeferredActivityStartDispatcher) this.mDeferredActivityDispatcher;
        // At state -1 the first task is not queued and only DBUtilApp.assertsAreIgnored() runs; the
        // second task below is queued either way.
        if (daggerDeferredActivityStartDispatcher.callbackDispatcher.mActivityState == -1) {
            DBUtilApp.assertsAreIgnored();
        } else {
            daggerDeferredActivityStartDispatcher.idleTaskScheduler.addTask(new DeferredStartIdleTask(daggerDeferredActivityStartDispatcher));
        }
        DaggerDeferredActivityStartWithoutDestroyDispatcher daggerDeferredActivityStartWithoutDestroyDispatcher = (DaggerDeferredActivityStartWithoutDestroyDispatcher) this.mDeferredActivityStartWithoutDestroyDispatcher;
        // Throws NullPointerException if the second dispatcher is null, before its scheduler is
        // touched.
        daggerDeferredActivityStartWithoutDestroyDispatcher.getClass();
        // Each call to dispatch queues a new task, so calling it twice queues two tasks here.
        daggerDeferredActivityStartWithoutDestroyDispatcher.idleTaskScheduler.addTask(new DeferredStartIdleTask(daggerDeferredActivityStartWithoutDestroyDispatcher));
    }

    /**
     * The default dispatches at once; DeferredMainActivityInitializer overrides it to wait for
     * session restore.
     */
    public void onActivityCreateWithNative(@Nullable Bundle bundle) {
        dispatch();
    }
}
