// Stand-in for the browser engine's TaskInfo.OneOffInfo (its native library is not available).
package org.chromium.components.background_task_scheduler;

public class TaskInfo$OneOffInfo {
    public long mWindowStartTimeMs;

    public long mWindowEndTimeMs;

    public boolean mHasWindowStartTimeConstraint;

    public boolean mHasWindowEndTimeConstraint;

    public boolean mExpiresAfterWindowEndTime;

    public TaskInfo$OneOffInfo() {
    }

    /** Copies the window its scheduler filled in. */
    public TaskInfo$OneOffInfo(yads.OneOffTaskWindow window) {
        mWindowStartTimeMs = window.windowStartTimeMs;
        mWindowEndTimeMs = window.windowEndTimeMs;
        mHasWindowStartTimeConstraint = window.hasWindowStartTimeConstraint;
        mHasWindowEndTimeConstraint = window.hasWindowEndTimeConstraint;
        mExpiresAfterWindowEndTime = window.expiresAfterWindowEndTime;
    }
}
