// Stand-in for the browser engine's MemoryPressureMonitor (its native library is not available).
package org.chromium.base.memory;

public class MemoryPressureMonitor {
    public static org.chromium.base.memory.MemoryPressureMonitor INSTANCE;

    public boolean mIsInsideThrottlingInterval;

    public boolean mPollingEnabled;

    public boolean mPostToBackgroundIsEnabled;

    /** 2 (critical) for a complete or running-critical trim, 1 (moderate) for a background or running-low one, null otherwise. */
    public static Integer memoryPressureFromTrimLevel(int level) {
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
                || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            return 2;
        }
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
                || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            return 1;
        }
        return null;
    }

    public void notifyPressure(Integer p0) {
    }
}
