// Stand-in for the browser engine's ActivityWindowAndroid (its native library is not available).
package org.chromium.ui.base;

public class ActivityWindowAndroid extends org.chromium.ui.base.WindowAndroid {
    public ActivityWindowAndroid() {
    }

    public ActivityWindowAndroid(Object activity, boolean p1, IntentRequestTrackerImpl intentRequestTracker) {
        super((android.content.Context) activity, null);
        mIntentRequestTracker = intentRequestTracker;
    }

    public Object mPermissionDelegate;

    public Object mUnownedUserDataHost;

    /**
     * Empty here, so mIsDestroyed stays false; Chromium's version also runs WindowAndroid's
     * destroy.
     */
    public void destroy() {
    }

    public Object getModalDialogManager() {
        return null;
    }

    public float getReadbackVerticalOffset() {
        return 0f;
    }

    public android.view.View getReadbackView() {
        return null;
    }
}
