/*
 * Each deferred browser start enables or disables the share-image activity component to match the
 * current smart camera feature state. Toggling the feature therefore changes whether that share
 * target is available after the next start.
 */
package com.yandex.browser.navigation.intenthandler.sharealice;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.config.Features;
import com.yandex.browser.deferredstart.DeferredActivityStart;

public final class ShareAliceIntentFilter implements DeferredActivityStart {
    public final PayloadRetriever mPackageComponentController;

    public ShareAliceIntentFilter(PayloadRetriever packageComponentController) {
        this.mPackageComponentController = packageComponentController;
    }

    @Override
    public final void onDeferredBrowserStart() {
        this.mPackageComponentController.setComponentEnabledSetting("com.yandex.browser.ShareImageActivity", Features.SMART_CAMERA.isEnabled());
    }
}
