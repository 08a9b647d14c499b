/*
 * Performs the DropToken method. It builds a ScreenController$hide$1 block from this performer,
 * the cast method, null and 26, and runs it with BlockingCatching.runBlockingCatching. The block
 * reaches the token-dropping wrapper through the performer, and any failure is returned as a new
 * Result.Failure.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.divpro.core.ScreenController$hide$1;
import com.yandex.passport.common.coroutine.Results;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$DropToken;

import kotlin.Result;

public final class DropTokenPerformer implements MethodPerformer {

    public final ClientTokenDroppingWrapper clientTokenDroppingWrapper;

    public DropTokenPerformer(ClientTokenDroppingWrapper clientTokenDroppingWrapper) {
        this.clientTokenDroppingWrapper = clientTokenDroppingWrapper;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // A Method of another type throws here, outside the catching call, rather than becoming a
        // Result.Failure.
        Method$DropToken dropTokenMethod = (Method$DropToken) method;
        Object runBlockingCatching = BlockingCatching.runBlockingCatching(new ScreenController$hide$1(this, dropTokenMethod, null, 26));
        // A success result passes through as is; a failure is rebuilt as Result.Failure around the
        // same Throwable.
        Throwable exceptionOrNull = Results.exceptionOrNull(runBlockingCatching);
        return exceptionOrNull == null ? runBlockingCatching : new Result.Failure(exceptionOrNull);
    }
}
