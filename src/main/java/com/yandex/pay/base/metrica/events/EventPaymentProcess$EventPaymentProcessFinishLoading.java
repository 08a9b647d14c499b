/*
 * Builds the payment_process_finish_loading analytics event, whose parameter map holds the payment
 * type name and the time_from_begin value as text. The object itself keeps the raw int code and
 * long time, which equals, hashCode and toString compare, hash and print.
 */
package com.yandex.pay.base.metrica.events;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.pay.base.api.Locale$EnumUnboxingLocalUtility;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventPaymentProcess$EventPaymentProcessFinishLoading extends EventCart {
    public final int paymentType;
    public final long time;

    public EventPaymentProcess$EventPaymentProcessFinishLoading(int paymentType, long time) {
        // String.valueOf turns the long into its decimal text, so a time of 0 is sent as "0" and a
        // negative time keeps its minus sign.
        super(4, "payment_process_finish_loading", "Завершаем процесс оплаты", MapsKt.mapOf(
                new Pair<>("payment_type", Locale$EnumUnboxingLocalUtility.getFlowName(paymentType)),
                new Pair<>("time_from_begin", String.valueOf(time))
        ));
        this.paymentType = paymentType;
        this.time = time;
    }

    @Override
    public final String toString() {
        return "EventPaymentProcessFinishLoading(paymentType=" + Locale$EnumUnboxingLocalUtility.flowConstantName(paymentType) + ", time=" + time + ")";
    }

    @Override
    public final int hashCode() {
        int result = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentType) * 31;
        return Long.hashCode(time) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventPaymentProcess$EventPaymentProcessFinishLoading)) return false;

        EventPaymentProcess$EventPaymentProcessFinishLoading eventPaymentProcessFinishLoading = (EventPaymentProcess$EventPaymentProcessFinishLoading) other;
        // Compares the raw int codes, not the names built for the parameter map.
        if (paymentType != eventPaymentProcessFinishLoading.paymentType) return false;
        return time == eventPaymentProcessFinishLoading.time;
    }
}
