// Stand-in for the browser engine's BackgroundTaskSchedulerImpl (its native library is not available).
package org.chromium.components.background_task_scheduler.internal;

public class BackgroundTaskSchedulerImpl extends org.chromium.components.background_task_scheduler.BackgroundTaskScheduler {
    public BackgroundTaskSchedulerImpl() {
    }

    public BackgroundTaskSchedulerImpl(Object p0) {
    }

    public Object cancel(android.app.Application p0, int p1) {
        return null;
    }

    public Object schedule(Object p0, org.chromium.components.background_task_scheduler.TaskInfo p1) {
        return null;
    }
}
