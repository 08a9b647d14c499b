// Stand-in for the browser engine's CancelableRunnable (its native library is not available).
package org.chromium.base;

public class CancelableRunnable implements java.lang.Runnable {
    public CancelableRunnable() {
    }

    public CancelableRunnable(Object p0, int p1) {
    }

    public CancelableRunnable(Object p0) {
    }

    public Object mRunnable;

    public void run() {
    }
}
