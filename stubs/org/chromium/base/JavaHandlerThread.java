// Stand-in for the browser engine's JavaHandlerThread (its native library is not available).
package org.chromium.base;

public class JavaHandlerThread {
    public Throwable mUnhandledException;
}
