// Stand-in for the browser engine's SelectFileDialog.GetCameraIntentTask (its native library is not available).
package org.chromium.ui.base;

public class SelectFileDialog$GetCameraIntentTask extends org.chromium.base.task.AsyncTask {
    public SelectFileDialog$GetCameraIntentTask() {
    }

    public SelectFileDialog$GetCameraIntentTask(android.app.Application p0, com.yandex.browser.lib.setdefault.state.DefaultStateIntentFactory p1, com.yandex.browser.utils.PackageToName p2, com.yandex.browser.utils.CancelableCallback p3) {
    }

    public com.yandex.browser.utils.CancelableCallback this$0;
}
