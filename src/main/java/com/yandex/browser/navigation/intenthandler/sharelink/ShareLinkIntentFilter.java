/*
 * Each deferred browser start enables or disables the open-link activity component to match the
 * open-share-intent feature state. The share target therefore appears only while that feature is
 * on.
 */
package com.yandex.browser.navigation.intenthandler.sharelink;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.config.Features;
import com.yandex.browser.deferredstart.DeferredActivityStart;

public final class ShareLinkIntentFilter implements DeferredActivityStart {
    public final PayloadRetriever mPackageComponentController;

    public ShareLinkIntentFilter(PayloadRetriever packageComponentController) {
        this.mPackageComponentController = packageComponentController;
    }

    @Override
    public final void onDeferredBrowserStart() {
        this.mPackageComponentController.setComponentEnabledSetting("com.yandex.browser.OpenLinkActivity", Features.OPEN_SHARE_INTENT.isEnabled());
    }
}
