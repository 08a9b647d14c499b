/*
 * Returns the current account, preferring the one already held in the authorization state flow. It
 * falls back to the loading use case when the flow's value is not Authorized or holds no account.
 * Work runs on the default dispatcher handed to the superclass.
 */
package com.yandex.iot.authorization.domain.usecase;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.authorization.state.Authorization;
import com.yandex.iot.interfaces.auth.AuthorizationAccount;
import com.yandex.passport.common.domain.ResultAwareUseCase;

import kotlin.ResultBoxAppKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public final class GetCurrentAccountWithCacheUseCase extends ResultAwareUseCase {

    public final StateFlow authorization;
    public final GetCurrentAccountUseCase getCurrentAccountUseCase;

    public GetCurrentAccountWithCacheUseCase(
            IotSdkCoroutineDispatchers dispatchers,
            StateFlow authorization,
            GetCurrentAccountUseCase getCurrentAccountUseCase
    ) {
        super(dispatchers.getDefault());
        this.authorization = authorization;
        this.getCurrentAccountUseCase = getCurrentAccountUseCase;
    }

    @Override
    public final Object run(Object input, Continuation wire) {
        Object authorization = this.authorization.getValue();
        // Any state other than Authorized becomes null here, so it takes the fallback path.
        Authorization.Authorized authorized = authorization instanceof Authorization.Authorized ? (Authorization.Authorized) authorization : null;
        // Without a cached account, fall back to loading it
        if (authorized == null) {
            return getCurrentAccountUseCase.execute(Unit.INSTANCE, wire);
        }

        AuthorizationAccount account = authorized.getAccount();
        // An Authorized state can still carry a null account. That case also triggers a fresh load
        // instead of returning null.
        if (account == null) {
            return getCurrentAccountUseCase.execute(Unit.INSTANCE, wire);
        }

        // The cached path finishes without calling the loading use case and returns the account
        // through boxResult.
        return ResultBoxAppKt.boxResult(account);
    }
}
