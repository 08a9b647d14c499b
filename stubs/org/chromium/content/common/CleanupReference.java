// Stand-in for the browser engine's CleanupReference (its native library is not available): it keeps
// the cleanup task of one object and runs it once when the owner asks for the cleanup.
package org.chromium.content.common;

public class CleanupReference {
    private Runnable mCleanupTask;

    public CleanupReference(Object referent, Runnable cleanupTask) {
        mCleanupTask = cleanupTask;
    }

    /** The owners send 2 to have the object cleaned up now; the task runs once at most. */
    public void handleOnUiThread(int what) {
        Runnable cleanupTask = mCleanupTask;
        mCleanupTask = null;
        if (cleanupTask != null) {
            cleanupTask.run();
        }
    }
}
