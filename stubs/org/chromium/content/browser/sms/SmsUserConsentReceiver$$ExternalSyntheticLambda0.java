// Stand-in for the browser engine's SmsUserConsentReceiver..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.content.browser.sms;

import android.content.Intent;

import org.chromium.ui.base.WindowAndroid;

public class SmsUserConsentReceiver$$ExternalSyntheticLambda0 implements WindowAndroid.IntentCallback {
    public final int mKind;

    public SmsUserConsentReceiver$$ExternalSyntheticLambda0() {
        mKind = -1;
    }

    public SmsUserConsentReceiver$$ExternalSyntheticLambda0(com.yandex.geolocation.EnableSystemLocationSettingHelperImpl p0, org.chromium.base.Callback p1, int p2) {
        mKind = p2;
    }

    @Override
    public void onIntentCompleted(int resultCode, Intent data) {
        // How the location-settings resolution's result maps to the callback's value is in no file.
        throw new IllegalStateException("kind " + mKind + ": body in no file");
    }
}
