/*
 * Owner that hands the library one stub accounts provider, created with the owner and returned on
 * every call.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner;
import com.yandex.auth.authenticator.library.passport.PassportAccountsProvider;

public final class PassportAccountsProviderOwnerStub implements PassportAccountsProviderOwner {
    public final PassportAccountsProviderStub passportAccountsProvider = new PassportAccountsProviderStub();

    @Override // com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner
    public final PassportAccountsProvider getPassportAccountsProvider() {
        return this.passportAccountsProvider;
    }
}
