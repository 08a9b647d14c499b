// Stand-in for the browser engine's PermissionUpdateRequester (its native library is not available).
package org.chromium.chrome.browser.permissions;

public class PermissionUpdateRequester {
    public Object mActivityStateListener;

    public long mNativePtr;

    public void notifyPermissionResult() {
    }
}
