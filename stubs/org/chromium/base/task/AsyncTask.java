// Stand-in for the browser engine's AsyncTask (its native library is not available).
package org.chromium.base.task;

public class AsyncTask {
    public static Object THREAD_POOL_EXECUTOR;

    public static final java.util.concurrent.Executor SERIAL_EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    public Object mCancelled;

    public com.yandex.browser.utils.CancelableCallback this$0;

    public void executeOnExecutor(Object p0) {
    }

    public com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult get() {
        return null;
    }
}
