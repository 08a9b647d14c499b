// Stand-in for the browser engine's BackgroundTaskJobService (its native library is not available).
package org.chromium.components.background_task_scheduler.internal;

public class BackgroundTaskJobService {
    /** The running tasks by job id. */
    public final java.util.HashMap<Integer, Object> mCurrentTasks = new java.util.HashMap<>();

    public void jobFinished(android.app.job.JobParameters p0, boolean p1) {
    }
}
