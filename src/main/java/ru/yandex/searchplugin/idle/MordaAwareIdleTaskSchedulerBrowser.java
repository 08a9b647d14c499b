/*
 * Adapts this package's IdleTask to the browser's own idle scheduler. addTaskWithDeadline wraps
 * each task in a browser IdleTask whose run drops the task from mToBrowser and then calls runOnce,
 * and hands both to a BrowserIdleTaskRegistration posted to the UI thread. Delayed adds and
 * cancellations are likewise posted as GdprHandlerRunnable messages, so adding and cancelling
 * reach the scheduler through UI-thread posts.
 */
package ru.yandex.searchplugin.idle;

import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.pay.base.api.YPay;

import java.util.HashMap;

import ru.yandex.searchplugin.GdprHandlerRunnable;

public final class MordaAwareIdleTaskSchedulerBrowser implements MordaAwareIdleTaskScheduler, IdleTaskScheduler {
    public final int mAffinity;
    public final com.yandex.browser.base.idlehandler.IdleTaskScheduler mIdleTaskScheduler;
    public final boolean mIgnoreDeadlines;
    public final HashMap mToBrowser = new HashMap();

    @Override // ru.yandex.searchplugin.idle.IdleTaskScheduler
    public final void addTaskWithDeadline(Runnable runnable, long deadline) {
        addTaskWithDeadline(new IdleTask(runnable), deadline);
    }

    public MordaAwareIdleTaskSchedulerBrowser(com.yandex.browser.base.idlehandler.IdleTaskScheduler idleTaskScheduler) {
        this.mIdleTaskScheduler = idleTaskScheduler;
        VizorFeature feature = Features.TUNE_IDLE_SCHEDULER;
        // With the feature set to ignore the special browser section the affinity is -11,
        // otherwise -1; this value becomes each wrapped task's sectionsToBlockOn.
        if (feature.shouldIgnoreSpecialBrowserSection()) {
            this.mAffinity = -11;
        } else {
            this.mAffinity = -1;
        }
        // Deadlines are ignored only when the feature is enabled and its ignore_deadline parameter
        // is true.
        this.mIgnoreDeadlines = feature.isEnabled() && feature.getBooleanParam("ignore_deadline");
        feature.shouldIgnoreSpecialBrowserSection();
    }

    @Override // ru.yandex.searchplugin.idle.IdleTaskScheduler
    public final void addTaskWithDeadline(final IdleTask task, final long deadline) {
        final com.yandex.browser.base.idlehandler.IdleTask o = new com.yandex.browser.base.idlehandler.IdleTask() {
            {
                // The task is held back by the critical sections of this scheduler's affinity.
                sectionsToBlockOn = MordaAwareIdleTaskSchedulerBrowser.this.mAffinity;
            }

            @Override // com.yandex.browser.base.idlehandler.IdleTask
            public final void run() {
                // The entry is removed before the task runs, so the map no longer holds the task
                // once it has started executing.
                MordaAwareIdleTaskSchedulerBrowser.this.mToBrowser.remove(task);
                task.runOnce();
            }
        };
        YPay.postOnUiThread(new BrowserIdleTaskRegistration(deadline, this, task, o), 7);
    }

    @Override // ru.yandex.searchplugin.idle.IdleTaskScheduler
    public final void addTaskWithDelay(final IdleTask task) {
        // The task is not handed over at once but posted with a delay of 20000.
        YPay.postOnUiThreadDelayed(new GdprHandlerRunnable(21, this, task), 20000L);
    }

    @Override // ru.yandex.searchplugin.idle.IdleTaskScheduler
    public final void cancelTask(final IdleTask task) {
        YPay.postOnUiThread(new GdprHandlerRunnable(20, this, task), 7);
    }
}
