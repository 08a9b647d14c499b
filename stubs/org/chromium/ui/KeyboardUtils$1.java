// Stand-in for the browser engine's KeyboardUtils.1 (its native library is not available).
package org.chromium.ui;

public class KeyboardUtils$1 implements java.lang.Runnable {
    public KeyboardUtils$1() {
    }

    public KeyboardUtils$1(Object p0, Object p1, Object p2, Object p3, Object p4) {
    }

    public KeyboardUtils$1(Object p0, Object p1, Object p2, int p3) {
    }

    public Object val$attempt;

    public Object val$handler;

    public void run() {
    }
}
