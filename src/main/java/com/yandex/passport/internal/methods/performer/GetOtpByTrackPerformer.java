/*
 * Answers the get-OTP-by-track method synchronously: kotlinx runBlocking runs a Store$wireWith$1
 * coroutine block built from this performer and the method, and the kotlin.Result it completes
 * with is unwrapped to its raw value. The use case and performerErrorMapper fields are reached by
 * the block through the performer reference.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetOtpByTrack;
import com.yandex.passport.internal.usecase.GetOtpByTrackUseCase;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class GetOtpByTrackPerformer implements MethodPerformer {

    public final GetOtpByTrackUseCase getOtpByTrackUseCase;
    public final QrJsApiModule performerErrorMapper;

    public GetOtpByTrackPerformer(
            final GetOtpByTrackUseCase getOtpByTrackUseCase,
            final QrJsApiModule performerErrorMapper) {
        this.getOtpByTrackUseCase = getOtpByTrackUseCase;
        this.performerErrorMapper = performerErrorMapper;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        // Nothing here catches, so a failed cast or an exception escaping runBlocking reaches the
        // caller directly instead of becoming a Result.Failure.
        Method$GetOtpByTrack getOtpByTrack = (Method$GetOtpByTrack) method;
        // runBlocking holds the calling thread until the block finishes. The Result's raw value is
        // the success value itself, or a Result.Failure.
        return ((Result) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new Store$wireWith$1(this, getOtpByTrack, null, 28))).value;
    }

}
