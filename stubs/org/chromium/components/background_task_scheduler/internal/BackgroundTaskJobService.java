// Stand-in for the browser engine's BackgroundTaskJobService (its native library is not available).
package org.chromium.components.background_task_scheduler.internal;

public class BackgroundTaskJobService {
    public Object mCurrentTasks;

    public void jobFinished(android.app.job.JobParameters p0, boolean p1) {
    }
}
