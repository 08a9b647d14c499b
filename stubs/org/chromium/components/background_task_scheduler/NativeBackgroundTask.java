// Stand-in for the browser engine's NativeBackgroundTask (its native library is not available).
package org.chromium.components.background_task_scheduler;

public abstract class NativeBackgroundTask {
    /** The scheduler's task-finished callback is handed in as the tree's VersionVertex (the type every subclass overrides with). */
    public abstract int onStartTaskBeforeNativeLoaded(android.content.Context context, TaskParameters taskParameters,
            com.yandex.xplat.xflags.VersionVertex taskFinishedCallback);

    public abstract void onStartTaskWithNative(TaskParameters taskParameters,
            com.yandex.xplat.xflags.VersionVertex taskFinishedCallback);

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
