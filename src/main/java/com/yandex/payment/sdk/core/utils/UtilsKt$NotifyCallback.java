/*
 * Delivers one asynchronous outcome as a Result in a shared AtomicReference and wakes one thread
 * waiting on a shared lock object. It is the monitor-based counterpart of a latch callback.
 * Variant 0 stores the argument as a success; any other variant casts it to YSError and stores the
 * converted error.
 */
package com.yandex.payment.sdk.core.utils;

import com.yandex.pay.base.api.YPay;
import com.yandex.payment.sdk.core.data.Result;
import com.yandex.xplat.common.YSError;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UtilsKt$NotifyCallback implements Function1 {
    // 0 stores a success value, any other value stores an error
    public final int variant;
    public final Object lock;
    public final AtomicReference result;

    public UtilsKt$NotifyCallback(Object obj, AtomicReference atomicReference, int i) {
        this.variant = i;
        this.lock = obj;
        this.result = atomicReference;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Object lock = this.lock;
                AtomicReference atomicReference = this.result;
                // notify requires holding the lock's monitor. Writing the result inside the same
                // block means a thread that wakes and rechecks the reference under the lock sees
                // it set.
                synchronized (lock) {
                    atomicReference.set(new Result.Success(obj));
                    lock.notify();
                }
                return Unit.INSTANCE;
            }
            default: {
                Object lock = this.lock;
                AtomicReference atomicReference = this.result;
                // The cast runs before the lock is taken, so a wrong argument type throws without
                // notifying anyone.
                YSError ySError = (YSError) obj;
                synchronized (lock) {
                    atomicReference.set(new Result.Error(YPay.from(ySError)));
                    lock.notify();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
