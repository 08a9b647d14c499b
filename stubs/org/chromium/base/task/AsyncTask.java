// Stand-in for the browser engine's AsyncTask (its native library is not available).
package org.chromium.base.task;

public class AsyncTask {
    public static final java.util.concurrent.ThreadPoolExecutor THREAD_POOL_EXECUTOR = new java.util.concurrent.ThreadPoolExecutor(
            2, 4, 30, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<Runnable>());

    public static final java.util.concurrent.Executor SERIAL_EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    public final java.util.concurrent.atomic.AtomicBoolean mCancelled = new java.util.concurrent.atomic.AtomicBoolean();

    public void cancel(boolean mayInterruptIfRunning) {
        mCancelled.set(true);
    }

    public com.yandex.browser.utils.CancelableCallback this$0;

    /**
     * Does nothing here, unlike Chromium's AsyncTask, which runs the task on the given executor.
     */
    public void executeOnExecutor(Object p0) {
    }

    public com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return null;
    }
}
