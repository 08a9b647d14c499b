// Stand-in for the browser engine's JavaSamplingProfiler (its native library is not available).
package org.chromium.content.browser;

public class JavaSamplingProfiler {
    public Object mStatus;

    public Object mTaskRunner;

    public static boolean sStartupIntervalUs;

    public static int sStartupMaxBufferSizeKb;

    public static org.chromium.content.browser.JavaSamplingProfiler getInstance() {
        return null;
    }

    public static void requestAbort() {
    }

    public static Object setNextStartupProfileParams(int p0, boolean p1) {
        return null;
    }
}
