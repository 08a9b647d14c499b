// Stand-in for the browser engine's ConnectionRetry.1 (its native library is not available).
package org.chromium.components.signin;

public class ConnectionRetry$1 extends org.chromium.base.task.AsyncTask {
    public ConnectionRetry$1() {
    }

    public ConnectionRetry$1(Runnable p0, Object p1) {
    }

    public void executeOnExecutor(java.util.concurrent.Executor p0) {
    }
}
