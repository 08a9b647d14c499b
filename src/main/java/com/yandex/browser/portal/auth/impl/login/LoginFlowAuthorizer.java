package com.yandex.browser.portal.auth.impl.login;

import android.os.Bundle;

import com.yandex.auth.browser.api.account.AccountUid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
            Function1<Integer, Unit> callback
    );

    /**
     * Writes into the same bundle as the flow's own keys.
     */
    void saveToBundle(Bundle bundle);
}
