// Stand-in for the browser engine's CleanupReference (its native library is not available).
package org.chromium.content.common;

public class CleanupReference {
    public CleanupReference() {
    }

    public CleanupReference(Object p0, org.chromium.components.wifi.TaskRunner$DestroyRunnable p1) {
    }

    public void handleOnUiThread(int p0) {
    }
}
