package com.yandex.browser.profile.login.impl.internal.auth;

import com.yandex.auth.browser.db.api.PassportCurrentAccountDatabaseApi;
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountStorage;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Both fields come from the one storage object, which acts as the database API and the flow
 * source; the flows are read once here.
 */
public final class ProfileLoginAccountModel {
    public final PassportCurrentAccountDatabaseApi passportDatabaseApi;
    public final StateFlow accountFlow;
    public final StateFlow oAuthTokenFlow;

    public ProfileLoginAccountModel(CurrentAccountStorage currentAccountStorage) {
        this.passportDatabaseApi = currentAccountStorage;
        this.accountFlow = currentAccountStorage.accountFlow();
        this.oAuthTokenFlow = currentAccountStorage.oAuthTokenFlow();
    }
}
