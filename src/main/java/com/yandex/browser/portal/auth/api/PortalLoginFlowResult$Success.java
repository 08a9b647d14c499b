/*
 * Login flow result carrying the AccountUid the flow produced. Equality and hashing both delegate
 * to accountUid, so two results are equal exactly when their uids are equal and equal results hash
 * alike. accountUid must be non-null because both methods dereference it; toString gives
 * Success(accountUid=…).
 */
package com.yandex.browser.portal.auth.api;

import com.yandex.auth.browser.api.account.AccountUid;

public final class PortalLoginFlowResult$Success implements PortalLoginFlowResult {
    public final AccountUid accountUid;

    public PortalLoginFlowResult$Success(AccountUid accountUid) {
        this.accountUid = accountUid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PortalLoginFlowResult$Success) {
                PortalLoginFlowResult$Success success = (PortalLoginFlowResult$Success) o;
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
