/*
 * Turns one asynchronous outcome into a Result stored in a shared AtomicReference, then counts
 * down a CountDownLatch so a thread blocked on it can read the outcome. The variant field picks
 * the branch: a success wraps the argument as is, while an error is converted through YPay.from.
 * Both branches set the reference before countDown, so the value is in place when the latch opens.
 */
package com.yandex.payment.sdk.core.utils;

import com.yandex.pay.base.api.YPay;
import com.yandex.payment.sdk.core.data.Result;
import com.yandex.xplat.common.YSError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UtilsKt$CountDownCallback implements Function1 {
    // 0 stores a success value, any other value stores an error
    public final int variant;
    public final AtomicReference result;
    public final CountDownLatch latch;

    public UtilsKt$CountDownCallback(AtomicReference atomicReference, CountDownLatch countDownLatch, int i) {
        this.variant = i;
        this.result = atomicReference;
        this.latch = countDownLatch;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AtomicReference atomicReference = this.result;
        switch (this.variant) {
            case 0:
                atomicReference.set(new Result.Success(obj));
                this.latch.countDown();
                return Unit.INSTANCE;
            default:
                // A non-YSError argument fails this cast before countDown runs, leaving the latch
                // closed.
                atomicReference.set(new Result.Error(YPay.from((YSError) obj)));
                this.latch.countDown();
                return Unit.INSTANCE;
        }
    }
}
