// Stand-in for the browser engine's AsyncTask..ExternalSyntheticLambda1 (its native library is not available).
package org.chromium.base.task;

public class AsyncTask$$ExternalSyntheticLambda1 implements java.util.concurrent.Executor {
    public AsyncTask$$ExternalSyntheticLambda1() {
    }

    public AsyncTask$$ExternalSyntheticLambda1(int p0) {
    }

    public void execute(java.lang.Runnable p0) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(p0);
    }
}
