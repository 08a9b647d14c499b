// Stand-in for the browser engine's JavaSamplingProfiler (its native library is not available).
package org.chromium.content.browser;

public class JavaSamplingProfiler {
    private static final JavaSamplingProfiler sInstance = new JavaSamplingProfiler();

    // 0 idle, 1 once a profile was asked for.
    public int mStatus;

    public boolean mIsStartupTracing;

    public org.chromium.base.task.TaskRunner mTaskRunner;

    // The next startup profile's parameters; 0 while none is set.
    public static int sStartupIntervalUs;

    public static int sStartupMaxBufferSizeKb;

    public static org.chromium.content.browser.JavaSamplingProfiler getInstance() {
        return sInstance;
    }

    public static void requestAbort() {
    }

    // The engine keeps these for the next start.
    public static void setNextStartupProfileParams(int maxBufferSizeKb, int intervalUs) {
    }
}
