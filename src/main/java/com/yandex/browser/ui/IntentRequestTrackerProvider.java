/*
 * Routes activity results into a Chromium IntentRequestTrackerImpl built around the given
 * delegate, reading its outstanding-callback and error maps directly. Each result removes its
 * request code from both maps. A stored callback receives the result code and data. Otherwise a
 * stored error message goes to the delegate's not-found hook and is shown as a toast.
 */
package com.yandex.browser.ui;

import android.content.Intent;
import android.util.SparseArray;

import com.yandex.browser.base.lifecycle.ActivityResult;

import java.util.HashMap;

import org.chromium.base.Log;
import org.chromium.ui.base.ActivityIntentRequestTrackerDelegate;
import org.chromium.ui.base.IntentRequestTrackerImpl;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.base.WindowAndroid.IntentCallback;
import org.chromium.ui.widget.Toast;


public final class IntentRequestTrackerProvider implements ActivityResult {

    public final IntentRequestTrackerImpl mIntentRequestTracker;

    public IntentRequestTrackerProvider(final IntentRequestTrackerDelegate delegate) {
        mIntentRequestTracker = new IntentRequestTrackerImpl(delegate);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final SparseArray outstandingCallbacks = (SparseArray) mIntentRequestTracker.mOutstandingIntents;
        final IntentCallback callback = (IntentCallback) outstandingCallbacks.get(requestCode);
        // Both map entries are removed before dispatch, so each request code is handled once and a
        // repeated result with the same code finds nothing.
        outstandingCallbacks.delete(requestCode);
        final String errorMessage = (String) ((HashMap) mIntentRequestTracker.mIntentErrors).remove(requestCode);
        // A callback takes precedence, and any error message stored for the same code is
        // discarded.
        if (callback != null) {
            callback.onIntentCompleted(resultCode, data);
            return;
        }
        // A result with neither a callback nor a message is ignored.
        if (errorMessage != null) {
            ((ActivityIntentRequestTrackerDelegate) mIntentRequestTracker.mDelegate).onCallbackNotFoundError(errorMessage);
            Object nullActivityRef = WindowAndroid.NULL_ACTIVITY_WEAK_REF;
            // The toast is built from the application context held by Log, not from the activity.
            Toast.makeText(Log.sApplicationContext, 0, errorMessage).show();
        }
    }
}
