/*
 * Performs the CorruptMasterToken method. It builds a ScreenController$hide$1 block from the cast
 * method, this performer, null and 25, and runs it with BlockingCatching.runBlockingCatching. The
 * block can reach the accounts retriever and updater through the performer. The result is then
 * normalized, so any failure is returned as a new Result.Failure.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.divpro.core.ScreenController$hide$1;
import com.yandex.passport.common.coroutine.Results;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$CorruptMasterToken;

import kotlin.Result;

public final class CorruptMasterTokenPerformer implements MethodPerformer {

    public final AccountsRetriever accountsRetriever;
    public final AccountsUpdater accountsUpdater;

    public CorruptMasterTokenPerformer(AccountsRetriever accountsRetriever, AccountsUpdater accountsUpdater) {
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // This cast is outside the catching call, so a Method of another type throws
        // ClassCastException instead of returning a failure.
        Method$CorruptMasterToken corruptMethod = (Method$CorruptMasterToken) method;
        // This call uses runBlockingCatching, not the Flat variant used by the authorize
        // performers, and its result is inspected before it is returned.
        Object runBlockingCatching = BlockingCatching.runBlockingCatching(new ScreenController$hide$1(corruptMethod, this, null, 25));
        // On success the result object is returned unchanged; on failure a new Result.Failure
        // wraps the same Throwable.
        Throwable exceptionOrNull = Results.exceptionOrNull(runBlockingCatching);
        return exceptionOrNull == null ? runBlockingCatching : new Result.Failure(exceptionOrNull);
    }
}
