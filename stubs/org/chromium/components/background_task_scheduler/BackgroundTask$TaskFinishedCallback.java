// Stand-in for the browser engine's BackgroundTask.TaskFinishedCallback (its native library is not available).
package org.chromium.components.background_task_scheduler;

public interface BackgroundTask$TaskFinishedCallback {
    public default void cancel() {
    }

    public default void taskFinished(boolean p0) {
    }
}
