/*
 * Schedules idle tasks for the main screen: deadline and cancel requests are forwarded to the UI
 * thread, and delayed tasks are posted to run after 20 seconds. The constructor builds an
 * IdleTaskHandler from the current thread's message queue, two empty linked lists and a
 * NextIdleHandler built on that handler. It also stores the critical sections holder in two of the
 * handler's fields.
 */
package ru.yandex.searchplugin.idle;

import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.base.utils.ThreadUtils$UIThreadHandlerHolder;
import com.yandex.pay.base.api.YPay;

import java.util.LinkedList;

import org.chromium.base.task.PostTask;

import ru.yandex.searchplugin.GdprHandlerRunnable;

import yads.SchedulerLambdas$$ExternalSyntheticLambda8;

public final class MordaAwareIdleTaskSchedulerSearchApp implements MordaAwareIdleTaskScheduler, IdleTaskScheduler {
    public final Handler mMainHandler;
    public final IdleTaskHandler mIdleTaskHandler;

    public MordaAwareIdleTaskSchedulerSearchApp(CriticalSectionsHolderSearchApp criticalSectionsHolder) {
        IdleTaskHandler config = new IdleTaskHandler(0);
        // Uses the queue of whichever thread runs the constructor, whereas mMainHandler below is
        // always bound to the main looper.
        config.host = Looper.myQueue();
        config.iotBaseUrl = new LinkedList();
        config.captiveUrl = new IdleTaskHandler$NextIdleHandler(config);
        config.quasarUrl = criticalSectionsHolder;
        config.quasarCloudUrl = new LinkedList();
        config.deepLinkScheme = criticalSectionsHolder;
        this.mMainHandler = new Handler(Looper.getMainLooper());
        this.mIdleTaskHandler = config;
    }

    @Override
    public final void addTaskWithDeadline(Runnable runnable, long deadlineMs) {
        // Plain runnables are wrapped in an IdleTask so both overloads share one path.
        addTaskWithDeadline(new IdleTask(runnable), deadlineMs);
    }

    @Override
    public final void addTaskWithDeadline(IdleTask task, long deadlineMs) {
        YPay.runOnUiThread(new SchedulerLambdas$$ExternalSyntheticLambda8(this, task, deadlineMs, 7), 6);
    }

    @Override
    public final void addTaskWithDelay(IdleTask task) {
        GdprHandlerRunnable runnable = new GdprHandlerRunnable(23, this, task);
        // Once native task posting is ready, the 20000 ms delay goes through PostTask, using UI
        // traits only when sRespectTraits is set; otherwise the task falls back to the UI thread
        // handler.
        if (PostTask.sNativeInitialized) {
            if (YPay.sRespectTraits) {
                PostTask.postDelayedTask(YPay.toUiTraits(6), runnable, 20000L);
                return;
            } else {
                PostTask.postDelayedTask(7, runnable, 20000L);
                return;
            }
        }
        ThreadUtils$UIThreadHandlerHolder.sUiThreadHandler.postDelayed(runnable, 20000L);
    }

    @Override
    public final void cancelTask(IdleTask task) {
        YPay.runOnUiThread(new IdleTaskSchedulerSearchApp$$ExternalSyntheticLambda1(this, task, 0), 6);
    }
}
