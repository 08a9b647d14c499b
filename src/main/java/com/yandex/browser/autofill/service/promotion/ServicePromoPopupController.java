/*
 * Holds the state behind the autofill promo popup and logs when the promo leads to the service
 * being enabled. On dismiss, ServicePromoPopup reads this controller's activity and reporter,
 * detaches mWebContentsSwitchObserver from mActiveWebContents and clears mShownPopup.
 * onActivityResult handles request code 13, the code the popup uses to start the autofill
 * settings, and it logs the enable event only on RESULT_OK.
 */
package com.yandex.browser.autofill.service.promotion;

import android.app.Activity;
import android.content.Intent;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.autofill.service.logging.AutofillActivityReporter;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.render.fullscreen.FullscreenTransitions$3;
import com.yandex.browser.tabs.ActiveWebContents;

public final class ServicePromoPopupController implements ActivityResult {
    public final Activity mActivity;
    public final ActiveWebContents mActiveWebContents;
    public final IOSdkClientConnection mServicePromoPopupFactory;
    /**
     * The popup currently displayed, or null; ServicePromoPopup.onDismissed sets it back to null.
     */
    public ServicePromoPopup mShownPopup;
    public final PreferencesManager mPreferencesManager;
    public final AutofillActivityReporter mReporter;
    /**
     * Created along with this controller and passed the argument 1; ServicePromoPopup.onDismissed
     * removes it from mActiveWebContents.
     */
    public final FullscreenTransitions$3 mWebContentsSwitchObserver = new FullscreenTransitions$3(this, 1);

    public ServicePromoPopupController(YandexBrowserMainActivity yandexBrowserMainActivity, IOSdkClientConnection iOSdkClientConnection, PreferencesManager preferencesManager, ActiveWebContents activeWebContents, AutofillActivityReporter autofillActivityReporter) {
        this.mActivity = yandexBrowserMainActivity;
        this.mServicePromoPopupFactory = iOSdkClientConnection;
        this.mPreferencesManager = preferencesManager;
        this.mActiveWebContents = activeWebContents;
        this.mReporter = autofillActivityReporter;
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityResult
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Uses the same code 13 as the preferences provider, but logs the promo enable event
        // instead of the settings event.
        if (i == 13) {
            if (i2 == -1) {
                this.mReporter.mEventReporter.reportEvent("autofill service passwords promo balun enable");
            }
        }
    }
}
