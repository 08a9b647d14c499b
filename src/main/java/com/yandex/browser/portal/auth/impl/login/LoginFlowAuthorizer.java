package com.yandex.browser.portal.auth.impl.login;

import android.os.Bundle;

import androidx.lifecycle.Transformations$$ExternalSyntheticLambda2;

import com.yandex.auth.browser.api.account.AccountUid;

/**
 * Authorizes an account within the login flow and saves its own state to a {@link Bundle}.
 */
public interface LoginFlowAuthorizer {
    /**
     * Authorizes uid starting from baseTld and reports the outcome through callback.
     */
    void invoke(
            AccountUid uid,
            String baseTld,
            Transformations$$ExternalSyntheticLambda2 callback
    );

    /**
     * Writes into the same bundle as the flow's own keys.
     */
    void saveToBundle(Bundle bundle);
}
