// Stand-in for the browser engine's SmsUserConsentReceiver..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.content.browser.sms;

import android.app.Activity;
import android.content.Intent;

import org.chromium.base.Callback;
import org.chromium.ui.base.WindowAndroid;

public class SmsUserConsentReceiver$$ExternalSyntheticLambda0 implements WindowAndroid.IntentCallback {
    public final int mKind;
    public final Callback mCallback;

    public SmsUserConsentReceiver$$ExternalSyntheticLambda0() {
        mKind = -1;
        mCallback = null;
    }

    public SmsUserConsentReceiver$$ExternalSyntheticLambda0(com.yandex.geolocation.EnableSystemLocationSettingHelperImpl p0, Callback p1, int p2) {
        mKind = p2;
        mCallback = p1;
    }

    /**
     * The location-settings resolution's answer, in the outcomes LocationSettings gives: 1 when the
     * user turned the setting on, 2 otherwise.
     */
    @Override
    public void onIntentCompleted(int resultCode, Intent data) {
        mCallback.onResult(resultCode == Activity.RESULT_OK ? 1 : 2);
    }
}
