/*
 * Receives the outcome of a portal sign-in request: account, error or cancellation.
 */
package com.yandex.browser.sync.signin.portal;

import com.yandex.browser.portal.auth.api.PortalAccountInfo;

public interface
PortalAuthSigninHelper$Callback {

    void onSuccess(PortalAccountInfo accountInfo);

    void onError();

    void onCancelled();

}
