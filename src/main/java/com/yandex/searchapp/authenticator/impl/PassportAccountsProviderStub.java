/*
 * Accounts provider whose lookups all fail at once without suspending: each one returns a failed
 * result wrapping a not-implemented error.
 */
package com.yandex.searchapp.authenticator.impl;

import com.yandex.auth.authenticator.library.passport.PassportAccountsProvider;
import com.yandex.passport.api.PassportFilter;
import com.yandex.passport.api.PassportUid;

import kotlin.NotImplementedError;
import kotlin.Result$Failure;
import kotlin.coroutines.Continuation;

public final class PassportAccountsProviderStub implements PassportAccountsProvider {
    /**
     * Builds a new error for each call; callers that unwrap the returned result get the failure
     * instead of a value.
     */
    public static Result$Failure stub_d1pmJ48() {
        NotImplementedError notImplementedError = new NotImplementedError(null, 1, null);
        return new Result$Failure(notImplementedError);
    }

    @Override
    public final Object getAccount_gIAlu_s(PassportUid passportUid, Continuation continuation) {
        return stub_d1pmJ48();
    }

    @Override
    public final Object getAccounts_gIAlu_s(PassportFilter passportFilter, Continuation continuation) {
        return stub_d1pmJ48();
    }

    @Override
    public final Object isXTokenValid_gIAlu_s(PassportUid passportUid, Continuation continuation) {
        return stub_d1pmJ48();
    }

    @Override
    public final Object getAccount_gIAlu_s_2(String str, Continuation continuation) {
        return stub_d1pmJ48();
    }
}
