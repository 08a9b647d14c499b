/*
 * Queues post-startup work on the idle task scheduler when the browser process starts. On that
 * notification it removes itself from BrowserLoadingController's listeners, so later notifications
 * do not queue the tasks again.
 */
package com.yandex.browser.loader;

import android.app.Application;

import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.config.Features;
import com.yandex.browser.offline.ModerateBindingTask;
import com.yandex.browser.root.StartupCompleteTask;

public final class DeferredAfterStartupTasks extends BrowserLoadingListener$Stub {
    public final Application mContext;
    /**
     * Both tasks are created with this object, so each queue request adds the same task instance.
     */
    public final StartupCompleteTask mStartupCompleteTask = new StartupCompleteTask(1);
    public final ModerateBindingTask mModerateBindingManagementTask = new ModerateBindingTask(
            this, 17);

    public final IdleTaskScheduler mIdleTaskScheduler;
    public final BrowserLoadingController mBrowserLoadingController;

    public DeferredAfterStartupTasks(Application context, IdleTaskScheduler idleTaskScheduler,
            BrowserLoadingController browserLoadingController) {
        mContext = context;
        mIdleTaskScheduler = idleTaskScheduler;
        mBrowserLoadingController = browserLoadingController;
    }

    @Override
    public final void onBrowserProcessStarted() {
        mBrowserLoadingController.removeLoadingListener(this);

        mIdleTaskScheduler.addTask(mStartupCompleteTask);
        // The startup-complete task is always queued; the moderate binding task is queued only
        // when MODERATE_BINDING_MANAGEMENT is enabled.
        if (Features.MODERATE_BINDING_MANAGEMENT.isEnabled()) {
            mIdleTaskScheduler.addTask(mModerateBindingManagementTask);
        }
    }
}
