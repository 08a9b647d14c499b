/*
 * Builds the payment_process_finished analytics event with three parameters: the payment type
 * name, the elapsed time and the success flag, each turned into a string for EventCart. The object
 * keeps the raw values, so equals, hashCode and toString work on them.
 */
package com.yandex.pay.base.metrica.events;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.pay.base.api.Locale$EnumUnboxingLocalUtility;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventPaymentProcess$EventPaymentProcessFinished extends EventCart {
    public final int paymentType;
    public final long time;
    public final boolean isSuccess;

    /**
     * Unlike the other payment process events here, time comes before paymentType in this
     * constructor, so callers must pass the long argument first.
     */
    public EventPaymentProcess$EventPaymentProcessFinished(long time, int paymentType, boolean isSuccess) {
        super(4, "payment_process_finished", "Процесс оплаты завершен", MapsKt.mapOf(
                new Pair<>("payment_type", Locale$EnumUnboxingLocalUtility.getFlowName(paymentType)),
                new Pair<>("time_from_begin", String.valueOf(time)),
                new Pair<>("is_success", String.valueOf(isSuccess))
        ));
        this.paymentType = paymentType;
        this.time = time;
        this.isSuccess = isSuccess;
    }

    @Override
    public final String toString() {
        return "EventPaymentProcessFinished(paymentType=" + Locale$EnumUnboxingLocalUtility.flowConstantName(paymentType) + ", time=" + time + ", isSuccess=" + isSuccess + ")";
    }

    @Override
    public final int hashCode() {
        int result = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentType) * 31;
        // The helper combines the type-derived value, the multiplier 31 and time; Boolean.hashCode
        // then adds 1231 for true or 1237 for false.
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(result, 31, time) + Boolean.hashCode(isSuccess);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventPaymentProcess$EventPaymentProcessFinished)) return false;

        EventPaymentProcess$EventPaymentProcessFinished eventPaymentProcessFinished = (EventPaymentProcess$EventPaymentProcessFinished) other;
        if (paymentType != eventPaymentProcessFinished.paymentType) return false;
        if (time != eventPaymentProcessFinished.time) return false;
        return isSuccess == eventPaymentProcessFinished.isSuccess;
    }
}
