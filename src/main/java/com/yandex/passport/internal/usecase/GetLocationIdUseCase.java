package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.common.domain.ResultAwareUseCase;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.quark.impl.QuarkImpl$start$6;

import kotlin.Result;
import kotlin.ResultBoxAppKt;
import kotlin.coroutines.Continuation;

public final class GetLocationIdUseCase extends ResultAwareUseCase {
    public final AccountsRetriever accountsRetriever;

    public GetLocationIdUseCase(CoroutineDispatchers coroutineDispatchers, AccountsRetriever accountsRetriever) {
        // Requires the CoroutineDispatchersImpl implementation; any other CoroutineDispatchers
        // throws ClassCastException. Work is handed to its default dispatcher.
        super(((CoroutineDispatchersImpl) coroutineDispatchers).default_);
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public final Object run(Object params, Continuation continuation) {
        // params must be a Uid, or the cast throws; the outcome is returned wrapped in a Result.
        return ResultBoxAppKt.boxResult(BlockingCatching.runBlockingCatchingFlat(new QuarkImpl$start$6(this, (Uid) params, null, 1)));
    }
}
