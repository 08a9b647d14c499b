// Stand-in for the browser engine's PermissionUpdateRequester (its native library is not available).
package org.chromium.chrome.browser.permissions;

public class PermissionUpdateRequester {
    public Object mActivityStateListener;

    public Object mNativePtr;

    public void notifyPermissionResult() {
    }
}
