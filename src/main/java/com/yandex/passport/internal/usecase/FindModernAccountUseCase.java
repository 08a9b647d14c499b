package com.yandex.passport.internal.usecase;

import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.common.coroutine.Results;
import com.yandex.passport.common.domain.ResultAwareUseCase;
import com.yandex.passport.common.logger.KLog;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultBoxAppKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.TimeoutCancellationException;

public final class FindModernAccountUseCase extends ResultAwareUseCase {
    public final AccountsRetriever accountsRetriever;

    public FindModernAccountUseCase(CoroutineDispatchers dispatchers, AccountsRetriever accountsRetriever) {
        super(((CoroutineDispatchersImpl) dispatchers).default_);
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public Object run(Object o, Continuation continuation) {
        Uid uid = (Uid) o;
        Object account;
        try {
            account = accountsRetriever.retrieve().getModernAccount(uid);
        } catch (TimeoutCancellationException e) {
            account = new Result.Failure(e);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            account = new Result.Failure(e);
        }

        Throwable e = Results.exceptionOrNull(account);
        if (e != null) {
            // Failures are logged only when the logger is enabled; the result is the same either
            // way.
            if (KLog.INSTANCE.getDelegate().isEnabled()) {
                KLog.INSTANCE.print(5, null, "Error searching master account for uid: "
                        + uid, e);
            }
        }

        // A retrieval failure is passed back unchanged inside the Result.
        if (account instanceof Result.Failure) {
            return ResultBoxAppKt.boxResult(account);
        }

        try {
            ModernAccount modAccount = (ModernAccount)account;
            // A missing account becomes a PassportAccountNotFoundException failure, never a null
            // success.
            if (modAccount == null) {
                throw new PassportAccountNotFoundException(uid);
            }
            return ResultBoxAppKt.boxResult(modAccount);
        } catch (Throwable throwable) {
            return ResultBoxAppKt.boxResult(new Result.Failure(throwable));
        }
    }
}
