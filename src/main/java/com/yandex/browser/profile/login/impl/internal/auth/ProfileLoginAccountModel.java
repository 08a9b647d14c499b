/*
 * Wraps a CurrentAccountStorage and exposes the current account and its OAuth token. It keeps the
 * storage as the database API and takes the storage's account and token state flows once, at
 * construction. The accessors read each flow's current value on every call, so callers get
 * whatever is stored at that moment and not a value captured when the model was built.
 */
package com.yandex.browser.profile.login.impl.internal.auth;

import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.api.account.PassportTokenInfo;
import com.yandex.auth.browser.db.api.PassportCurrentAccountDatabaseApi;
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountStorage;

import kotlinx.coroutines.flow.StateFlow;

public final class ProfileLoginAccountModel {
    public final PassportCurrentAccountDatabaseApi passportDatabaseApi;
    public final StateFlow<PassportAccountInfo> accountFlow;
    public final StateFlow<PassportTokenInfo> oAuthTokenFlow;

    public ProfileLoginAccountModel(CurrentAccountStorage currentAccountStorage) {
        // This assignment compiles because CurrentAccountStorage is a
        // PassportCurrentAccountDatabaseApi, so the database API and both flows come from the same
        // storage object.
        this.passportDatabaseApi = currentAccountStorage;
        this.accountFlow = currentAccountStorage.accountFlow();
        this.oAuthTokenFlow = currentAccountStorage.oAuthTokenFlow();
    }

    /** The current profile account; null while none is signed in. */
    public PassportAccountInfo account() {
        return accountFlow.getValue();
    }

    /**
     * Getter-style alias that returns exactly what account() returns.
     */
    public PassportAccountInfo getAccount() {
        return account();
    }

    /** Signed in means an account is present, whether or not it has a token. */
    public boolean isSignedIn() {
        return account() != null;
    }

    public PassportTokenInfo oAuthToken() {
        return oAuthTokenFlow.getValue();
    }

    /**
     * Getter-style alias of oAuthToken(), which reads the token flow's current value on each call.
     */
    public PassportTokenInfo getOAuthToken() {
        return oAuthToken();
    }
}
