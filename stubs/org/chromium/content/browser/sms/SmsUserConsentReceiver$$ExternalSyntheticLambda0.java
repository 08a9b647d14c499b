// Stand-in for the browser engine's SmsUserConsentReceiver..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.content.browser.sms;

public class SmsUserConsentReceiver$$ExternalSyntheticLambda0 {
    public SmsUserConsentReceiver$$ExternalSyntheticLambda0() {
    }

    public SmsUserConsentReceiver$$ExternalSyntheticLambda0(com.yandex.geolocation.EnableSystemLocationSettingHelperImpl p0, org.chromium.base.Callback p1, int p2) {
    }
}
