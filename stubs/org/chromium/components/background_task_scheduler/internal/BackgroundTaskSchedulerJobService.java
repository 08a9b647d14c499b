// Stand-in for the browser engine's BackgroundTaskSchedulerJobService (its native library is not available).
package org.chromium.components.background_task_scheduler.internal;

public class BackgroundTaskSchedulerJobService {
    public BackgroundTaskSchedulerJobService() {
    }
}
