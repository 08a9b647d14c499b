/*
 * Handles a failed location-settings task in one of two ways: it reports a result to a callback,
 * or it asks the window to show the resolution intent carried by the failure. The constructor
 * stores three captured values: the callback, the window, and the helper that is handed on to the
 * result callback. A failure that is not resolvable reports result 2 directly, and so does any
 * exception thrown while preparing or showing the intent.
 */
package com.yandex.geolocation;

import android.app.PendingIntent;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import org.chromium.base.Callback;
import org.chromium.base.JniOnceCallback;
import org.chromium.base.Log;
import org.chromium.content.browser.sms.SmsUserConsentReceiver$$ExternalSyntheticLambda0;
import org.chromium.ui.base.IntentRequestTrackerImpl;
import org.chromium.ui.base.WindowAndroid;

public final /* synthetic */ class EnableSystemLocationSettingHelperImpl$$ExternalSyntheticLambda2 implements OnFailureListener {
    public final /* synthetic */ Callback f$0;
    public final /* synthetic */ WindowAndroid f$1;
    public final /* synthetic */ EnableSystemLocationSettingHelperImpl f$2;

    public /* synthetic */ EnableSystemLocationSettingHelperImpl$$ExternalSyntheticLambda2(JniOnceCallback jniOnceCallback, WindowAndroid windowAndroid, EnableSystemLocationSettingHelperImpl enableSystemLocationSettingHelperImpl) {
        this.f$0 = jniOnceCallback;
        this.f$1 = windowAndroid;
        this.f$2 = enableSystemLocationSettingHelperImpl;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        EnableSystemLocationSettingHelperImpl enableSystemLocationSettingHelperImpl = this.f$2;
        WindowAndroid windowAndroid = this.f$1;
        Callback callback = this.f$0;
        // Only a ResolvableApiException carries a PendingIntent the user can act on, so any other
        // exception ends here.
        if (!(exc instanceof ResolvableApiException)) {
            callback.onResult(2);
            return;
        }
        try {
            PendingIntent resolution = ((ResolvableApiException) exc).getResolution();
            // This object receives the helper, the original callback and the value 2, and it is
            // passed along with the resolution intent.
            SmsUserConsentReceiver$$ExternalSyntheticLambda0 resultCallback = new SmsUserConsentReceiver$$ExternalSyntheticLambda0(enableSystemLocationSettingHelperImpl, callback, 2);
            IntentRequestTrackerImpl prfHmacJce = windowAndroid.mIntentRequestTracker;
            // Without a tracker the intent cannot be shown; this branch only logs and does not
            // call the callback.
            if (prfHmacJce == null) {
                Log.d("WindowAndroid", "Can't show intent as context is not an Activity: ".concat(String.valueOf(resolution)));
            } else {
                prfHmacJce.showCancelableIntent(resolution, resultCallback);
            }
        } catch (Exception ignored) {
            // If getResolution or showCancelableIntent throws, the code falls back to reporting
            // result 2.
            callback.onResult(2);
        }
    }
}
