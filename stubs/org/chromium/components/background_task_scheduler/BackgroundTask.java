// Stand-in for the browser engine's BackgroundTask (its native library is not available).
package org.chromium.components.background_task_scheduler;

public interface BackgroundTask {
}
