// Stand-in for the browser engine's MemoryPressureMonitor (its native library is not available).
package org.chromium.base.memory;

public class MemoryPressureMonitor {
    public static org.chromium.base.memory.MemoryPressureMonitor INSTANCE;

    public boolean mIsInsideThrottlingInterval;

    public boolean mPollingEnabled;

    public boolean mPostToBackgroundIsEnabled;

    public static void memoryPressureFromTrimLevel(int p0) {
    }

    public void notifyPressure(Integer p0) {
    }
}
