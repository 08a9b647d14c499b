// Stand-in for the browser engine's SelectFileDialog.GetCameraIntentTask (its native library is not available).
package org.chromium.ui.base;

public class SelectFileDialog$GetCameraIntentTask extends org.chromium.base.task.AsyncTask {
    public SelectFileDialog$GetCameraIntentTask() {
    }

    public SelectFileDialog$GetCameraIntentTask(android.app.Application p0, Object p1, Object p2, Object p3) {
        // Readers cancel the result callback, the last argument, through this$0.
        this$0 = p3;
    }

    public Object this$0;
}
