// Stand-in for the browser engine's ActivityIntentRequestTrackerDelegate (its native library is not available).
package org.chromium.ui.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Starts intents for results on behalf of its activity. */
public class ActivityIntentRequestTrackerDelegate {
    private final WeakReference<Activity> mActivityRef;

    public ActivityIntentRequestTrackerDelegate(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return mActivityRef.get();
    }

    /** Starts the sender from the activity; false when the activity is gone or the sender was cancelled. */
    public boolean startIntentSenderForResult(android.content.IntentSender sender, int requestCode) {
        Activity activity = mActivityRef.get();
        if (activity == null) return false;
        try {
            activity.startIntentSenderForResult(sender, requestCode, null, 0, 0, 0);
        } catch (android.content.IntentSender.SendIntentException e) {
            return false;
        }
        return true;
    }

    /** Starts the intent from the activity; false when the activity is gone or nothing handles it. */
    public boolean startActivityForResult(android.content.Intent intent, int requestCode) {
        Activity activity = mActivityRef.get();
        if (activity == null) return false;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /** Called when a result arrives for a request whose callback is gone; the base ignores it. */
    public void onCallbackNotFoundError(String error) {
    }
}
