/*
 * Login callback that ends a login attempt when the base TLD authorization result is anything
 * other than 3. In that case it detaches the account observer registered for the same attempt from
 * the PortalAccountFacadeImpl of the VideoTranslationAuth, then runs the failure action. For
 * result 3 it does nothing and leaves the observer registered.
 */
package com.yandex.browser.videotranslate;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;

public final class VideoTranslationAuth$startLogin$1 implements PortalLoginFlowController.LoginCallback {
    public final VideoTranslationAuth this$0;
    public final VideoTranslationAuth$startLogin$observer$1 $observer;
    public final Runnable $onFail;

    public VideoTranslationAuth$startLogin$1(VideoTranslationAuth accountFacadeHolder, VideoTranslationAuth$startLogin$observer$1 observer, Runnable onFail) {
        this.this$0 = accountFacadeHolder;
        this.$observer = observer;
        this.$onFail = onFail;
    }

    @Override
    public final void onBaseTldAuthorizationResult(int result, AccountUid accountUid) {
        if (result != 3) {
            this.this$0.accountFacade.removeAccountObserver(this.$observer);
            this.$onFail.run();
        }
    }
}
