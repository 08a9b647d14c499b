// Stand-in for the browser engine's BackgroundTask (its native library is not available).
package org.chromium.components.background_task_scheduler;

public interface BackgroundTask {
    public default Object getOptionalTaskDelegate() {
        return null;
    }

    public default boolean onStartTask(android.content.Context p0, org.chromium.components.background_task_scheduler.TaskParameters p1, com.yandex.browser.morda.NetworkRequest p2) {
        return false;
    }

    public default boolean onStopTask(android.content.Context p0, org.chromium.components.background_task_scheduler.TaskParameters p1) {
        return false;
    }
}
