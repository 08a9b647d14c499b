// Stand-in for the browser engine's TaskInfo.PeriodicInfo (its native library is not available).
package org.chromium.components.background_task_scheduler;

public class TaskInfo$PeriodicInfo {
    public long mIntervalMs;

    public long mFlexMs;

    public boolean mHasFlex;

    public boolean mExpiresAfterWindowEndTime;

    public TaskInfo$PeriodicInfo() {
    }

    /** Copies the period its scheduler filled in. */
    public TaskInfo$PeriodicInfo(org.chromium.components.background_task_scheduler.TaskInfo$PeriodicInfo$Builder builder) {
        mIntervalMs = builder.mIntervalMs;
        mFlexMs = builder.mFlexMs;
        mHasFlex = builder.mHasFlex;
        mExpiresAfterWindowEndTime = builder.mExpiresAfterWindowEndTime;
    }
}
