/*
 * Picks the executor that runs browser-loading tasks and runs each task on it. The constructor
 * chooses by kind. Kind 1 always gets a single-thread pool at priority 4. Every other kind gets a
 * single-thread pool when the YATS_NATIVE_LIBRARY feature enables separate_thread, with the
 * priority taken from a feature parameter, and an AsyncTask$$ExternalSyntheticLambda1 executor
 * otherwise. execute wraps the task one way for kind 0 and another way for all other kinds.
 */
package com.yandex.browser.loader;

import com.yandex.android.utils.NamedThreadFactory;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.jetweb.TaskRunnable;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.chromium.base.task.AsyncTask$$ExternalSyntheticLambda1;
import org.chromium.content.browser.TtsPlatformImpl$TtsEngine$1;

public final class BrowserLoadingDelegateExecutors$PostTaskExecutor {

    /**
     * Fixed at construction; for kinds other than 0, execute casts it to ThreadPoolExecutor.
     */
    public final Executor mBackgroundExecutor;
    public final int kind;

    public BrowserLoadingDelegateExecutors$PostTaskExecutor(int kind) {
        int threadPriority;
        String stringEnumParam;
        this.kind = kind;
        switch (kind) {
            default:
                Feature feature = Features.YATS_NATIVE_LIBRARY;
                // The thread priority comes from the separate_thread_priority parameter: lower
                // gives 4, default gives 5, and higher or any other value gives 6.
                if (feature.isEnabled() && feature.getBooleanParam("separate_thread")) {
                    if (feature.isEnabled() && feature.getBooleanParam("separate_thread")) {
                        stringEnumParam = feature.getStringEnumParam("separate_thread_priority");
                    } else {
                        stringEnumParam = "higher";
                    }
                    stringEnumParam.getClass();
                    switch (stringEnumParam) {
                        case "lower":
                            threadPriority = 4;
                            break;
                        case "higher":
                            threadPriority = 6;
                            break;
                        case "default":
                            threadPriority = 5;
                            break;
                        default:
                            threadPriority = 6;
                            break;
                    }
                    Config.isStartApp();
                    final ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(5);
                    final NamedThreadFactory namedThreadFactory
                            = new NamedThreadFactory("BrowserLoading", threadPriority, 0);
                    // Core size 0 and maximum 1 mean queued tasks run one at a time on at most one
                    // thread, which exits after 30 seconds idle. The queue holds 5 tasks; when it
                    // is full and the thread is busy, the pool's default handler rejects further
                    // tasks with RejectedExecutionException.
                    final ThreadPoolExecutor threadPoolExecutor
                            = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, arrayBlockingQueue, namedThreadFactory);
                    this.mBackgroundExecutor = threadPoolExecutor;
                } else {
                    Config.isStartApp();
                    this.mBackgroundExecutor = new AsyncTask$$ExternalSyntheticLambda1(4);
                }
                break;
            case 1:
                // Same pool shape as the feature-enabled pool, but with the fixed priority 4.
                final ArrayBlockingQueue arrayBlockingQueue2 = new ArrayBlockingQueue(5);
                final NamedThreadFactory namedThreadFactory2 = new NamedThreadFactory("BrowserLoading", 4, 0);
                final ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, arrayBlockingQueue2, namedThreadFactory2);
                this.mBackgroundExecutor = threadPoolExecutor2;
                break;
        }
    }

    /**
     * Kind 0 wraps the task in a TaskRunnable and hands it straight to the executor; other kinds
     * wrap it in an async task run through executeOnExecutor on the pool.
     */
    public final void execute(BrowserLoadingDelegateExecutor$Task browserLoadingDelegateExecutor$Task) {
        switch (this.kind) {
            case 0:
                final TaskRunnable taskRunnable
                        = new TaskRunnable(browserLoadingDelegateExecutor$Task, 28);
                this.mBackgroundExecutor.execute(taskRunnable);
                break;
            default:
                final TtsPlatformImpl$TtsEngine$1 taskAsyncTask = new TtsPlatformImpl$TtsEngine$1(browserLoadingDelegateExecutor$Task, 1);
                taskAsyncTask.executeOnExecutor((ThreadPoolExecutor) this.mBackgroundExecutor);
                break;
        }
    }
}
