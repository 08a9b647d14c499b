// Stand-in for the browser engine's AndroidPermissionDelegateWithRequester.PermissionRequestInfo (its native library is not available).
package org.chromium.ui.permissions;

public class AndroidPermissionDelegateWithRequester$PermissionRequestInfo {
    public AndroidPermissionDelegateWithRequester$PermissionRequestInfo() {
    }

    public AndroidPermissionDelegateWithRequester$PermissionRequestInfo(Object p0, String[] p1, org.chromium.ui.permissions.PermissionCallback p2) {
    }

    public org.chromium.ui.permissions.PermissionCallback callback;

    public java.util.HashMap initialShowRationaleState;
}
