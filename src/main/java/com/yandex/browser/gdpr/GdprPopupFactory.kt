/*
 * Bundles the activity, common popup factory, GDPR link helper and GDPR observable as public
 * fields for the GDPR popup callbacks, and exposes the activity only as Activity.
 */
package com.yandex.browser.gdpr

import android.app.Activity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.onboarding.CommonPopupFactoryImpl

class GdprPopupFactory(
    activity: YandexBrowserMainActivity,
    @JvmField val popupFactory: CommonPopupFactoryImpl,
    @JvmField val gdprLinkHelper: GdprLinkHelper,
    @JvmField val gdprObservable: BrowserGdprObservable
) {

    @JvmField
    val activity: Activity = activity
}
