// Stand-in for the browser engine's Callback..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base;

public class Callback$$ExternalSyntheticLambda0 implements java.lang.Runnable {
    public Callback$$ExternalSyntheticLambda0() {
    }

    public Callback$$ExternalSyntheticLambda0(Object p0, Object p1, Object p2) {
    }

    public void run() {
    }
}
