/*
 * Runs a master-token authorization step as a result-aware use case on the default dispatcher,
 * holding a FetchModernAccountUseCase and an AccountsSaver for the work it launches. run casts its
 * argument to the Params type and passes the params and this use case to an AbConfigFlowProducer,
 * then blocks on it through runBlockingCatchingFlat. A failure comes back as a rethrown exception,
 * and a success comes back as a boxed result.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.common.coroutine.Results;
import com.yandex.passport.common.domain.ResultAwareUseCase;
import com.yandex.passport.internal.core.accounts.AccountsSaver;

import kotlin.Result;
import kotlin.ResultBoxAppKt;
import kotlin.coroutines.Continuation;

import yads.AbConfigFlowProducer;

public final class AuthorizeByMasterTokenUseCase extends ResultAwareUseCase {
    public final FetchModernAccountUseCase fetchModernAccountUseCase;
    public final AccountsSaver accountsSaver;

    public AuthorizeByMasterTokenUseCase(
            CoroutineDispatchers dispatchers,
            FetchModernAccountUseCase fetchModernAccountUseCase,
            AccountsSaver accountsSaver
    ) {
        // The cast only works with the CoroutineDispatchersImpl implementation; any other
        // CoroutineDispatchers fails here with ClassCastException.
        super(((CoroutineDispatchersImpl) dispatchers).default_);
        this.fetchModernAccountUseCase = fetchModernAccountUseCase;
        this.accountsSaver = accountsSaver;
    }

    @Override
    public Object run(Object o, Continuation continuation) {
        try {
            AuthorizeByMasterTokenUseCase$Params params = (AuthorizeByMasterTokenUseCase$Params) o;
            // Blocks the calling thread until the producer completes and yields a single result
            // value that may hold a failure.
            Object result = BlockingCatching.runBlockingCatchingFlat(new AbConfigFlowProducer(params, this, null, 3));
            Throwable e = Results.exceptionOrNull(result);
            // A failed result is unwrapped and thrown, so callers get a boxed value only on
            // success.
            if (e != null) {
                throw e;
            }
            return ResultBoxAppKt.boxResult(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any Throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
