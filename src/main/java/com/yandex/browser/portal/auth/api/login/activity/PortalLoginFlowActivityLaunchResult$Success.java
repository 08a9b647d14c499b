/*
 * Launch result carrying the AccountUid returned by the login activity. equals and hashCode both
 * delegate to accountUid, so two results match exactly when their uids are equal, and equal
 * results share a hash. accountUid must be non-null, since both methods dereference it without a
 * check.
 */
package com.yandex.browser.portal.auth.api.login.activity;

import com.yandex.auth.browser.api.account.AccountUid;

public final class PortalLoginFlowActivityLaunchResult$Success implements PortalLoginFlowActivityLaunchResult {
    public final AccountUid accountUid;

    public PortalLoginFlowActivityLaunchResult$Success(AccountUid accountUid) {
        this.accountUid = accountUid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PortalLoginFlowActivityLaunchResult$Success) {
                PortalLoginFlowActivityLaunchResult$Success success = (PortalLoginFlowActivityLaunchResult$Success) o;
                if (accountUid.equals(success.accountUid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return accountUid.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(accountUid=" + accountUid + ")";
    }
}
