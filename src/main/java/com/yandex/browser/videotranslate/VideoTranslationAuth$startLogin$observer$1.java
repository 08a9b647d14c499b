/*
 * Account observer that, on a default-account state change, runs the success action and then
 * unregisters itself from the PortalAccountFacadeImpl reached through the StartupInfoFetcher$1.
 */
package com.yandex.browser.videotranslate;

import com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver;
import com.yandex.browser.portal.auth.api.PortalAccountEvent;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.startup.StartupInfoFetcher$1;

public final class VideoTranslationAuth$startLogin$observer$1 implements DefaultPortalAccountObserver {
    public final VideoTranslationController$$ExternalSyntheticLambda1 $onSuccess;
    public final StartupInfoFetcher$1 this$0;

    public VideoTranslationAuth$startLogin$observer$1(VideoTranslationController$$ExternalSyntheticLambda1 onSuccess, StartupInfoFetcher$1 accountFacadeHolder) {
        this.$onSuccess = onSuccess;
        this.this$0 = accountFacadeHolder;
    }

    @Override
    public final void onDefaultAccountStateChanged(PortalAccountEvent portalAccountEvent) {
        // The event is not inspected, so any state change counts as success; unregistering right
        // after means later events do not run it again.
        this.$onSuccess.run();
        ((PortalAccountFacadeImpl) this.this$0.this$0).removeAccountObserver(this);
    }
}
