// Stand-in for the browser engine's PermissionCallback (its native library is not available).
package org.chromium.ui.permissions;

public interface PermissionCallback {
    /** The grant results come first, as the app's callers pass them. */
    void onRequestPermissionsResult(int[] grantResults, String[] permissions);
}
