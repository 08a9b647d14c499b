/*
 * Account observer that, on a default-account state change, runs the success action and then
 * unregisters itself from the PortalAccountFacadeImpl of the VideoTranslationAuth.
 */
package com.yandex.browser.videotranslate;

import com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver;
import com.yandex.browser.portal.auth.api.PortalAccountEvent;

public final class VideoTranslationAuth$startLogin$observer$1 implements DefaultPortalAccountObserver {
    public final Runnable $onSuccess;
    public final VideoTranslationAuth this$0;

    public VideoTranslationAuth$startLogin$observer$1(Runnable onSuccess, VideoTranslationAuth accountFacadeHolder) {
        this.$onSuccess = onSuccess;
        this.this$0 = accountFacadeHolder;
    }

    @Override
    public final void onDefaultAccountStateChanged(PortalAccountEvent portalAccountEvent) {
        // The event is not inspected, so any state change counts as success; unregistering right
        // after means later events do not run it again.
        this.$onSuccess.run();
        this.this$0.accountFacade.removeAccountObserver(this);
    }
}
