/*
 * Queues one PassmanShortcutRemoveCheckTask on the activity idle scheduler when the activity
 * resumes, and removes it when the activity is destroyed. onDeferredBrowserStart must run first,
 * because it subscribes this object to the ActivityCallbackDispatcher. If the dispatcher already
 * reports state 3 at that point, it runs the resume handling directly. mIdleTask keeps at most one
 * pending task, and mIsResumed follows the latest pause or resume callback.
 */
package com.yandex.browser.passman.shortcut;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;

public final class PassmanShortcutRemoveCheckScheduler implements
        DeferredActivityStart,
        ActivityPauseResumeWithNative,
        ActivityDestroy {
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;
    public final DoubleCheckProvider mPassmanShortcutController;
    public final ExecutorsProvider mExecutorsProvider;

    /**
     * Holds the queued task, or null when none is queued. This class clears it only in
     * onActivityDestroy, so after the first resume, later resumes queue nothing until a destroy.
     */
    public PassmanShortcutRemoveCheckTask mIdleTask;

    public boolean mIsResumed;

    public PassmanShortcutRemoveCheckScheduler(final ActivityCallbackDispatcher activityCallbackDispatcher,
                                               final ActivityIdleTaskScheduler idleTaskScheduler,
                                               final DoubleCheckProvider passmanShortcutController,
                                               final ExecutorsProvider executorsProvider) {
        mActivityCallbackDispatcher = activityCallbackDispatcher;
        mIdleTaskScheduler = idleTaskScheduler;
        mPassmanShortcutController = passmanShortcutController;
        mExecutorsProvider = executorsProvider;
    }

    @Override
    public final void onActivityDestroy() {
        PassmanShortcutRemoveCheckTask idleHandlerTask = mIdleTask;
        if (idleHandlerTask != null) {
            mIdleTaskScheduler.removeTask(idleHandlerTask);
            mIdleTask = null;
        }
    }

    @Override
    public final void onActivityPauseWithNative() {
        // Pausing only flips the flag and leaves any queued task in place.
        mIsResumed = false;
    }

    @Override
    public final void onActivityResumeWithNative() {
        mIsResumed = true;
        // The null check stops repeated pause/resume cycles from adding duplicate tasks to the
        // idle scheduler.
        if (mIdleTask == null) {
            PassmanShortcutRemoveCheckTask task = new PassmanShortcutRemoveCheckTask(this);
            mIdleTask = task;
            // The task gets this scheduler as its constructor argument, and the scheduler receives
            // 20000L alongside it.
            mIdleTaskScheduler.addTask(task, 20000L);
        }
    }

    @Override
    public final void onDeferredBrowserStart() {
        ActivityCallbackDispatcher dispatcher = mActivityCallbackDispatcher;
        // The current state is checked before subscribing, so an activity already in state 3 is
        // handled now rather than only on later callbacks.
        if (dispatcher.mActivityStateWithNative == 3) {
            onActivityResumeWithNative();
        }
        mActivityCallbackDispatcher.addListener(this);
    }

}
