// Stand-in for the browser engine's WindowAndroid (its native library is not available).
package org.chromium.ui.base;

public class WindowAndroid {
    public WindowAndroid() {
    }

    public WindowAndroid(android.content.Context p0, Object p1) {
    }

    public static Object NULL_ACTIVITY_WEAK_REF;

    public Object mContextRef;

    public org.chromium.ui.display.DisplayAndroid mDisplayAndroid;

    public com.google.crypto.tink.subtle.PrfHmacJce mIntentRequestTracker;

    public android.view.View mKeyboardAccessoryView;

    public Object mUnownedUserDataHost;

    public Object readbackVerticalOffset;

    public Object readbackView;

    public boolean canRequestPermission(String p0) {
        return false;
    }

    public void destroy() {
    }

    public java.lang.ref.WeakReference<android.app.Activity> getActivity() {
        return null;
    }

    public boolean hasPermission(String p0) {
        return false;
    }

    public boolean isPermissionRevokedByPolicy(String p0) {
        return false;
    }

    public void releasePointerLockHelper(boolean p0, boolean p1) {
    }

    public void requestPermissions(String[] p0, org.chromium.ui.permissions.PermissionCallback p1) {
    }
}
