/*
 * Static executors created once when the class loads. Two separate sequenced task runners are
 * wrapped as executor services. There is also a single-thread pool for background inflation and
 * warm-up, and a deferred wrapper around the shared parallel executor.
 */
package ru.yandex.searchplugin;

import com.yandex.android.utils.NamedThreadFactory;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.chromium.base.task.PostTask;

import ru.yandex.mt.camera.MtCameraView$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.utils.DeferredExecutorWrapper;

public final class ExecutorsProviderImpl implements ExecutorsProvider {
    public static final PostTaskExecutors$ExecutorServiceWrapper SEARCH_LIB_JOBS_EXECUTOR;
    public static final PostTaskExecutors$ExecutorServiceWrapper SEARCH_LIB_CLID_EXECUTOR;
    public static final ThreadPoolExecutor VIEW_WARM_UP_EXECUTOR;
    public static final DeferredExecutorWrapper PARALLEL_DEFERRED_EXECUTOR = new DeferredExecutorWrapper(YaExecutor.PARALLEL_EXECUTOR);

    static {
        // Each wrapper gets its own sequenced runner. Jobs within one executor run in submission
        // order, but jobs and clid work do not wait on each other.
        SEARCH_LIB_JOBS_EXECUTOR = new PostTaskExecutors$ExecutorServiceWrapper(PostTask.createSequencedTaskRunner(0));
        SEARCH_LIB_CLID_EXECUTOR = new PostTaskExecutors$ExecutorServiceWrapper(PostTask.createSequencedTaskRunner(0));
        // One core and one maximum thread with an unbounded queue. Warm-up tasks therefore run one
        // at a time and never spawn a second thread; extra tasks wait in the queue.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("BgInflateAndWarmUp", 6, 0));
        // Lets the single thread exit after 60 seconds idle; the next submitted task starts a new
        // one.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        VIEW_WARM_UP_EXECUTOR = threadPoolExecutor;
        // Submits a task during class initialization, so the warm-up thread starts as soon as this
        // class is first used.
        threadPoolExecutor.execute(new MtCameraView$$ExternalSyntheticLambda0(6));
    }
}
