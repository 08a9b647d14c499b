// Stand-in for the browser engine's TaskInfo.Builder (its native library is not available).
package org.chromium.components.background_task_scheduler;

public class TaskInfo$Builder {
    public TaskInfo$Builder() {
    }

    public TaskInfo$Builder(int p0, Object p1) {
    }

    public Object mExtras;

    public Object mIsPersisted;

    public Object mRequiredNetworkType;

    public Object mRequiresCharging;

    public Object mUpdateCurrent;
}
