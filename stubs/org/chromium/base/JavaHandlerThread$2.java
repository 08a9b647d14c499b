// Stand-in for the browser engine's JavaHandlerThread.2 (its native library is not available).
package org.chromium.base;

public class JavaHandlerThread$2 implements java.lang.Runnable {
    public JavaHandlerThread$2() {
    }

    public JavaHandlerThread$2(com.yandex.browser.passman.MasterPasswordController p0, long p1, int p2) {
    }

    public void run() {
    }
}
