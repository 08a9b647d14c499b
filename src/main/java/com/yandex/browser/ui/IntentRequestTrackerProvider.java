package com.yandex.browser.ui;

import android.content.Intent;
import android.util.SparseArray;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.browser.base.lifecycle.ActivityResult;

import java.util.HashMap;

import org.chromium.base.Log;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.base.WindowAndroid.IntentCallback;
import org.chromium.ui.widget.Toast;

import ru.rustore.sdk.pushclient.handler.k;

import yads.ax3;

public final class IntentRequestTrackerProvider implements ActivityResult {

    public final PrfHmacJce mIntentRequestTracker;

    public IntentRequestTrackerProvider(final IntentRequestTrackerDelegate delegate) {
        mIntentRequestTracker = new PrfHmacJce(delegate);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final SparseArray outstandingCallbacks = (SparseArray) mIntentRequestTracker.localMac;
        final IntentCallback callback = (IntentCallback) outstandingCallbacks.get(requestCode);
        // Both entries for the request code are removed before dispatch, so a result is handled at
        // most once.
        outstandingCallbacks.delete(requestCode);
        final String errorMessage = (String) ((HashMap) mIntentRequestTracker.key).remove(requestCode);
        // A registered callback takes precedence, and any stored error message is discarded.
        if (callback != null) {
            callback.onIntentCompleted(resultCode, data);
            return;
        }
        // With no callback but a stored message, the error goes to the delegate and is also shown
        // as a toast. With neither, the result is ignored.
        if (errorMessage != null) {
            ((k) mIntentRequestTracker.algorithm).onCallbackNotFoundError(errorMessage);
            ax3 nullActivityRef = WindowAndroid.NULL_ACTIVITY_WEAK_REF;
            Toast.makeText(Log.sApplicationContext, 0, errorMessage).show();
        }
    }
}
