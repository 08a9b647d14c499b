/*
 * On activity creation, tells the Mobile Ads SDK that the user consents if GDPR is already
 * accepted. Otherwise it registers a dismiss listener on the GDPR observable.
 */
package com.yandex.browser.ads;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.alice.assistant.DeviceLambda0;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.gdpr.GdprObservable;
import com.yandex.mobile.ads.common.MobileAds;

import ru.yandex.searchplugin.gdpr.Search2BroGdprObservable;

public final class MobileAdsGdprObserver implements ActivityCreate {
    public final GdprObservable gdprObservable;

    public MobileAdsGdprObserver(Search2BroGdprObservable gdprSdkBroGdprObservable) {
        this.gdprObservable = gdprSdkBroGdprObservable;
    }

    public final void onActivityCreate(Intent intent, Bundle bundle) {
        GdprObservable gdprObservable = this.gdprObservable;
        if (gdprObservable.isAccepted()) {
            MobileAds.setUserConsent(true);
        } else {
            // setUserConsent is not called on this path; anything further depends on the listener
            // passed here.
            gdprObservable.addDismissListener(new DeviceLambda0(20));
        }
    }
}
