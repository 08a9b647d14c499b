// Stand-in for the browser engine's TaskInfo (its native library is not available).
package org.chromium.components.background_task_scheduler;

public class TaskInfo {
    public TaskInfo() {
    }

    public TaskInfo(org.chromium.components.background_task_scheduler.TaskInfo$Builder p0) {
    }

    public static org.chromium.components.background_task_scheduler.TaskInfo$Builder createOneOffTask(int p0, long p1) {
        return null;
    }

    /** Visits a task's timing info by its kind. */
    public interface TimingInfoVisitor {
        void visit(TaskInfo$OneOffInfo oneOffInfo);

        void visit(TaskInfo$PeriodicInfo periodicInfo);
    }
}
