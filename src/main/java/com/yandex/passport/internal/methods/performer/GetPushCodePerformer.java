/*
 * Answers the get-push-code method the same way GetOtpByTrackPerformer answers its method: a
 * Store$wireWith$1 block, here given the method first and this performer second, runs under
 * runBlocking with the same OTP-by-track use case type reachable through the performer. Unlike the
 * BlockingCatching performers, nothing here catches exceptions escaping the block.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetPushCode;
import com.yandex.passport.internal.usecase.GetOtpByTrackUseCase;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class GetPushCodePerformer implements MethodPerformer {

    public final GetOtpByTrackUseCase getOtpByTrackUseCase;

    public GetPushCodePerformer(final GetOtpByTrackUseCase getOtpByTrackUseCase) {
        this.getOtpByTrackUseCase = getOtpByTrackUseCase;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        Method$GetPushCode getPushCode = (Method$GetPushCode) method;
        // This blocks the calling thread; the raw Result value is returned unwrapped, success or
        // Result.Failure.
        return ((Result) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new Store$wireWith$1(getPushCode, this, null, 29))).value;
    }

}
