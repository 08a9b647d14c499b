/*
 * Obtains a portal account for a caller, either directly from the account facade or through an
 * interactive login flow. requestAuth reports an account that is already known at once. It reports
 * an error when interaction is not allowed. Otherwise it starts a login whose callback is a fresh
 * helper instance. That helper registers an account observer when the account-manager UI is shown.
 * It maps base TLD authorization status codes to success, error or cancellation, dropping the
 * observer on each reported outcome.
 */
package com.yandex.browser.sync.signin.portal;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.totalsync.TotalSyncCoordinator$$ExternalSyntheticLambda0;

import java.util.Objects;

public final class PortalAuthSigninHelper implements PortalLoginFlowController.LoginCallback {

    public final PortalAuthSigninHelper$Callback mCallback;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    /**
     * Set while the account-manager UI is shown and cleared on every reported outcome, so the
     * facade is never left holding it after a result.
     */
    public TotalSyncCoordinator$$ExternalSyntheticLambda0 mAccountObserver;
    /**
     * Filled only by status 2 when the uids match; status 3 reports this same account.
     */
    public PortalAccountInfo mPortalAccountInfoReceived;
    /**
     * Set by status 3 to record that the authorization request has finished.
     */
    public boolean mAuthorizationRequestComplete;

    public PortalAuthSigninHelper(PortalAccountFacadeImpl accountsUtil, PortalAuthSigninHelper$Callback callback) {
        mPortalAccountProvider = accountsUtil;
        mCallback = callback;
    }

    @Override
    public void onBaseTldAuthorizationResult(int status, AccountUid uid) {
        PortalAuthSigninHelper$Callback callback = this.mCallback;
        PortalAccountFacadeImpl accountsHelper = this.mPortalAccountProvider;

        switch (status) {
            case 0:
                if (this.mAccountObserver != null) {
                    accountsHelper.removeAccountObserver(this.mAccountObserver);
                    this.mAccountObserver = null;
                }
                callback.onError();
                return;
            case 1:
                if (this.mAccountObserver != null) {
                    accountsHelper.removeAccountObserver(this.mAccountObserver);
                    this.mAccountObserver = null;
                }
                callback.onCancelled();
                return;
            case 2:
                PortalAccountInfo accountInfo = accountsHelper.getAccountInfo();
                // Success needs the uid from the flow to equal the facade's current account uid. A
                // null uid, no account, or a mismatch (flow reports uid A while the facade holds
                // B) is reported as a cancellation, not an error.
                if (uid != null && accountInfo != null && uid.equals(accountInfo.accountUid)) {
                    this.mPortalAccountInfoReceived = accountInfo;
                    if (this.mAccountObserver != null) {
                        accountsHelper.removeAccountObserver(this.mAccountObserver);
                        this.mAccountObserver = null;
                    }
                    callback.onSuccess(accountInfo);
                    return;
                }
                if (this.mAccountObserver != null) {
                    accountsHelper.removeAccountObserver(this.mAccountObserver);
                    this.mAccountObserver = null;
                }
                callback.onCancelled();
                return;
            case 3:
                this.mAuthorizationRequestComplete = true;
                PortalAccountInfo portalAccountInfo = this.mPortalAccountInfoReceived;
                // Waits only when no account was received and an observer is still registered; in
                // every other case the observer is dropped and the stored account is reported.
                if (portalAccountInfo != null || this.mAccountObserver == null) {
                    if (this.mAccountObserver != null) {
                        accountsHelper.removeAccountObserver(this.mAccountObserver);
                        this.mAccountObserver = null;
                    }
                    Objects.requireNonNull(portalAccountInfo);
                    callback.onSuccess(portalAccountInfo);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAmInterfaceShown() {
        // The observer is kept in a field so any later status can unregister it from the facade.
        TotalSyncCoordinator$$ExternalSyntheticLambda0 accountObserver =
                new TotalSyncCoordinator$$ExternalSyntheticLambda0(this, 10);
        this.mAccountObserver = accountObserver;
        this.mPortalAccountProvider.addAccountObserver(accountObserver);
    }

    /**
     * Runs a portal authorization request, returns Portal Account Info as callbacks result or error.
     *
     * @param accountsHelper         Portal Account accounts helper.
     * @param portalLoginFlowManager Portal login flow manager.
     * @param portalAuthSigninHelperCallback      Portal auth Signin helper callback.
     * @param isInteractive            Indicates whether the authorization request should be made.
     */
    public static void requestAuth(PortalAccountFacadeImpl accountsHelper,
                                   PortalLoginFlowController portalLoginFlowManager,
                                   PortalAuthSigninHelper$Callback portalAuthSigninHelperCallback, boolean isInteractive) {
        // An account the facade already knows skips the login UI entirely.
        PortalAccountInfo accountInfo = accountsHelper.getAccountInfo();
        if (accountInfo != null) {
            portalAuthSigninHelperCallback.onSuccess(accountInfo);
            return;
        }
        // Without interaction there is no way to obtain a missing account, so the caller gets
        // onError.
        if (!isInteractive) {
            portalAuthSigninHelperCallback.onError();
            return;
        }

        PortalLoginFlowController.LoginParams loginParams =
                new PortalLoginFlowController.LoginParams("browser_android_login_turboapp_auth_request");
        // Each login gets its own helper, so observer and received-account state stay with that
        // login.
        loginParams.loginCallback = new PortalAuthSigninHelper(accountsHelper, portalAuthSigninHelperCallback);
        ((PortalLoginFlowControllerImpl) portalLoginFlowManager).startLogin(loginParams);
    }

}
