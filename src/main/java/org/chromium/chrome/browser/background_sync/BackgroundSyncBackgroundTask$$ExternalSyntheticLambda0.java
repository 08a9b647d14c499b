/*
 * Wraps a task-finished callback as a Runnable which, when run, reports the task finished with
 * false.
 */
package org.chromium.chrome.browser.background_sync;

import org.chromium.components.background_task_scheduler.BackgroundTask$TaskFinishedCallback;

public final class BackgroundSyncBackgroundTask$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final BackgroundTask$TaskFinishedCallback vertex;

    /**
     * Takes the callback first and classId second.
     */
    public BackgroundSyncBackgroundTask$$ExternalSyntheticLambda0(BackgroundTask$TaskFinishedCallback vertex, int classId) {
        this.classId = classId;
        this.vertex = vertex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Case 0 and the default branch make the same call, so classId values 0 and 7 both end in
        // taskFinished(false).
        switch (classId) {
            case 0:
                vertex.taskFinished(false);
                return;
            default:
                vertex.taskFinished(false);
                return;
        }
    }
}
