/*
 * Each deferred browser start enables or disables the share-file-to-chat activity component,
 * depending on two feature checks.
 */
package com.yandex.browser.navigation.intenthandler.sharefilealicechat;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.config.Features;
import com.yandex.browser.deferredstart.DeferredActivityStart;

public final class ShareFileAliceChatIntentFilter implements DeferredActivityStart {
    public final PayloadRetriever packageComponentController;

    public ShareFileAliceChatIntentFilter(PayloadRetriever packageComponentController) {
        this.packageComponentController = packageComponentController;
    }

    @Override
    public final void onDeferredBrowserStart() {
        boolean enabled = false;
        // Both checks must pass; if either is off, the component is disabled, so turning off one
        // feature is enough to remove the share target.
        if (Features.CORAL_ALICE.getWebAlice() && Features.SHARE_FILE_TO_ALICE_CHAT.isEnabled()) {
            enabled = true;
        }
        this.packageComponentController.setComponentEnabledSetting("com.yandex.browser.ShareFileAliceChatActivity", enabled);
    }
}
