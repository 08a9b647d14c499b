// Stand-in for the browser engine's IntentRequestTrackerImpl (its native library is not available).
package org.chromium.ui.base;

import android.app.Activity;
import android.app.PendingIntent;
import android.util.SparseArray;

import java.util.HashMap;

/** Callbacks and error messages of the intents started for a result, by request code. */
public class IntentRequestTrackerImpl {
    public final ActivityIntentRequestTrackerDelegate mDelegate;
    public final SparseArray<WindowAndroid.IntentCallback> mOutstandingIntents = new SparseArray<>();
    public HashMap<Integer, String> mIntentErrors = new HashMap<>();
    private int mNextRequestCode;

    public IntentRequestTrackerImpl(ActivityIntentRequestTrackerDelegate delegate) {
        mDelegate = delegate;
    }

    public static IntentRequestTrackerImpl createFromActivity(Activity activity) {
        return new IntentRequestTrackerImpl(new ActivityIntentRequestTrackerDelegate(activity));
    }

    /** Starts the intent for a result; returns its request code, or -1 when it couldn't start. */
    public int showCancelableIntent(PendingIntent intent, WindowAndroid.IntentCallback callback) {
        int requestCode = mNextRequestCode;
        mNextRequestCode++;
        if (!mDelegate.startIntentSenderForResult(intent.getIntentSender(), requestCode)) {
            return -1;
        }
        mOutstandingIntents.put(requestCode, callback);
        return requestCode;
    }

    /** Starts the intent for a result; returns its request code, or -1 when it couldn't start. */
    public int showCancelableIntent(android.content.Intent intent, WindowAndroid.IntentCallback callback, Integer errorId) {
        int requestCode = mNextRequestCode;
        mNextRequestCode++;
        if (!mDelegate.startActivityForResult(intent, requestCode)) {
            return -1;
        }
        mOutstandingIntents.put(requestCode, callback);
        if (errorId != null) {
            Activity activity = mDelegate.getActivity();
            if (activity != null) mIntentErrors.put(requestCode, activity.getString(errorId));
        }
        return requestCode;
    }
}
