/*
 * Decides whether to prompt the user to add fingerprints or a screen lock, and shows that prompt
 * through the tab's dialog. When a prompt is shown, the caller's listener is wrapped in a
 * DismissOnceListener and registered on the tab's observer list. show returns whether a dialog was
 * shown.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.content.Context;

import com.yandex.browser.lib.tab.impl.YandexTabImpl;
import com.yandex.browser.utils.KeyguardManagerController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

public final class EnableDeviceProtectionSuggest {

    public final YandexTabImpl mEnableProtectionController;

    /**
     * When empty, this check shows no fingerprint prompt, and the keyguard check is tried next.
     */
    public final Optional mFingerprintValidator;

    /**
     * When empty, no screen lock prompt is shown and show returns false.
     */
    public final Optional mKeyguardManagerController;

    public final Activity mActivity;

    public EnableDeviceProtectionSuggest(YandexTabImpl tabImpl, Optional fingerprintValidator, Optional keyGuardManagerController, Activity activity) {
        mEnableProtectionController = tabImpl;
        mFingerprintValidator = fingerprintValidator;
        mKeyguardManagerController = keyGuardManagerController;
        mActivity = activity;
    }

    /**
     * Cases: hardware and permission present but no enrolled fingerprint gives the fingerprint
     * prompt. Otherwise, a present keyguard controller that reports unavailable gives the PIN
     * prompt. Anything else shows nothing and returns false.
     */
    public final boolean show(EnableDeviceProtectionDialog$Listener listener) {
        Optional fingerprintValidator = mFingerprintValidator;
        boolean present = fingerprintValidator.isPresent();
        YandexTabImpl tabImpl = mEnableProtectionController;
        Context activity = mActivity;
        // True when the fingerprint prompt is skipped: the validator is absent, not available, or
        // already has enrolled fingerprints.
        if (!present || !((FingerprintValidator) fingerprintValidator.get()).isAvailable() || ((FingerprintValidator) fingerprintValidator.get()).hasEnrolledFingerprints()) {
            Optional keyguardManagerController = mKeyguardManagerController;
            if (keyguardManagerController.isPresent() && !((KeyguardManagerController) keyguardManagerController.get()).isAvailable()) {
                String string = activity.getResources().getString(R.string.bro_passman_addpin_popup_title);
                String string2 = activity.getResources().getString(R.string.bro_passman_addpin_popup_description);
                DismissOnceListener observer = new DismissOnceListener(this, listener);
                ((ObserverList) tabImpl.invariantInfo).addObserver(observer);
                tabImpl.showDialog(string, string2);
                return true;
            }
            // The listener was never registered here, so it receives no callback.
            return false;
        }
        String string3 = activity.getResources().getString(R.string.bro_passman_addfingerprints_popup_title);
        String string4 = activity.getResources().getString(R.string.bro_passman_addfingerprints_popup_description);
        DismissOnceListener observer = new DismissOnceListener(this, listener);
        ((ObserverList) tabImpl.invariantInfo).addObserver(observer);
        tabImpl.showDialog(string3, string4);
        return true;
    }
}
