// Stand-in for the browser engine's WindowAndroid (its native library is not available).
package org.chromium.ui.base;

public class WindowAndroid {
    /** Receives the result of an intent started for a result. */
    public interface IntentCallback {
        void onIntentCompleted(int resultCode, android.content.Intent data);
    }

    public WindowAndroid() {
    }

    public WindowAndroid(android.content.Context context, Object p1) {
        mContextRef = new java.lang.ref.WeakReference<>(context);
    }

    public static Object NULL_ACTIVITY_WEAK_REF;

    public java.lang.ref.WeakReference<android.content.Context> mContextRef = new java.lang.ref.WeakReference<>(null);

    public org.chromium.ui.display.DisplayAndroid mDisplayAndroid;

    public IntentRequestTrackerImpl mIntentRequestTracker;

    public android.view.ViewGroup mKeyboardAccessoryView;

    public Object mUnownedUserDataHost;

    public Object readbackVerticalOffset;

    public Object readbackView;

    public boolean canRequestPermission(String p0) {
        return false;
    }

    /** Set once the window is destroyed. */
    public boolean mIsDestroyed;

    public void destroy() {
        mIsDestroyed = true;
    }

    /**
     * Starts the intent for a result through the intent tracker; the callback, when it is an
     * IntentCallback, gets the result. False when there is no tracker or the intent couldn't start.
     */
    public boolean showIntent(android.content.Intent intent, Object callback, Integer errorId) {
        if (mIntentRequestTracker == null) return false;
        IntentCallback intentCallback = callback instanceof IntentCallback ? (IntentCallback) callback : null;
        return mIntentRequestTracker.showCancelableIntent(intent, intentCallback, errorId) >= 0;
    }

    // The activity this window was made for, if its context is one (through any wrappers).
    public java.lang.ref.WeakReference<android.app.Activity> getActivity() {
        android.content.Context context = mContextRef.get();
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return new java.lang.ref.WeakReference<>(context instanceof android.app.Activity ? (android.app.Activity) context : null);
    }

    public android.view.Window getWindow() {
        android.app.Activity activity = getActivity().get();
        return activity == null ? null : activity.getWindow();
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
