// Stand-in for the browser engine's NativeBackgroundTask (its native library is not available).
package org.chromium.components.background_task_scheduler;

public abstract class NativeBackgroundTask {
    public abstract int onStartTaskBeforeNativeLoaded(android.content.Context context, TaskParameters taskParameters,
            BackgroundTask$TaskFinishedCallback taskFinishedCallback);

    public abstract void onStartTaskWithNative(TaskParameters taskParameters,
            BackgroundTask$TaskFinishedCallback taskFinishedCallback);

    public NativeBackgroundTask() {
    }

    public int mTaskId;

    public boolean mTaskStopped;

    public boolean onStopTaskBeforeNativeLoaded() {
        return false;
    }

    public boolean onStopTaskWithNative(org.chromium.components.background_task_scheduler.TaskParameters p0) {
        return false;
    }
}
