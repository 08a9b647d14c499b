// Stand-in for the browser engine's TaskInfo.PeriodicInfo (its native library is not available).
package org.chromium.components.background_task_scheduler;

public class TaskInfo$PeriodicInfo {
    public TaskInfo$PeriodicInfo() {
    }

    public TaskInfo$PeriodicInfo(org.chromium.components.background_task_scheduler.TaskInfo$PeriodicInfo$Builder p0) {
    }
}
