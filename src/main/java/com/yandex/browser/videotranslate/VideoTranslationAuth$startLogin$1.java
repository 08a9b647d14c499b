/*
 * Login callback that ends a login attempt when the base TLD authorization result is anything
 * other than 3. In that case it detaches the account observer registered for the same attempt from
 * the PortalAccountFacadeImpl held by the StartupInfoFetcher$1, then runs the failure action. For
 * result 3 it does nothing and leaves the observer registered.
 */
package com.yandex.browser.videotranslate;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.startup.StartupInfoFetcher$1;

public final class VideoTranslationAuth$startLogin$1 implements PortalLoginFlowController.LoginCallback {
    public final StartupInfoFetcher$1 this$0;
    public final VideoTranslationAuth$startLogin$observer$1 $observer;
    public final VideoTranslationController$$ExternalSyntheticLambda1 $onFail;

    public VideoTranslationAuth$startLogin$1(StartupInfoFetcher$1 accountFacadeHolder, VideoTranslationAuth$startLogin$observer$1 observer, VideoTranslationController$$ExternalSyntheticLambda1 onFail) {
        this.this$0 = accountFacadeHolder;
        this.$observer = observer;
        this.$onFail = onFail;
    }

    @Override
    public final void onBaseTldAuthorizationResult(int result, AccountUid accountUid) {
        if (result != 3) {
            ((PortalAccountFacadeImpl) this.this$0.this$0).removeAccountObserver(this.$observer);
            this.$onFail.run();
        }
    }
}
