// Stand-in for the browser engine's TaskInfo.PeriodicInfo.Builder (its native library is not available).
package org.chromium.components.background_task_scheduler;

public class TaskInfo$PeriodicInfo$Builder {
    public boolean mExpiresAfterWindowEndTime;

    public long mFlexMs;

    public boolean mHasFlex;

    public long mIntervalMs;
}
