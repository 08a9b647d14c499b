// Stand-in for the browser engine's TaskInfo.PeriodicInfo.Builder (its native library is not available).
package org.chromium.components.background_task_scheduler;

public class TaskInfo$PeriodicInfo$Builder {
    public Object mExpiresAfterWindowEndTime;

    public Object mFlexMs;

    public Object mHasFlex;

    public Object mIntervalMs;
}
