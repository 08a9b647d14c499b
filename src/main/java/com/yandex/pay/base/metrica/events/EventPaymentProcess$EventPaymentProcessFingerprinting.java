/*
 * Builds the payment_process_fingerprinting analytics event from a payment type code and a time
 * value, sending them to EventCart as the payment_type and time_from_begin string entries; equals,
 * hashCode and toString all read the same two fields.
 */
package com.yandex.pay.base.metrica.events;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.pay.base.api.Locale$EnumUnboxingLocalUtility;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventPaymentProcess$EventPaymentProcessFingerprinting extends EventCart {
    public final int paymentType;
    public final long time;

    public EventPaymentProcess$EventPaymentProcessFingerprinting(int paymentType, long time) {
        // The map is built from the constructor arguments because Java allows no field access
        // before super returns; the payment type text comes from getFlowName, while toString uses
        // flowConstantName.
        super(4, "payment_process_fingerprinting", "Началась проверка отпечатка фингерпринтинг", MapsKt.mapOf(
                new Pair<>("payment_type", Locale$EnumUnboxingLocalUtility.getFlowName(paymentType)),
                new Pair<>("time_from_begin", String.valueOf(time))
        ));
        this.paymentType = paymentType;
        this.time = time;
    }

    @Override
    public final String toString() {
        return "EventPaymentProcessFingerprinting(paymentType=" + Locale$EnumUnboxingLocalUtility.flowConstantName(paymentType) + ", time=" + time + ")";
    }

    @Override
    public final int hashCode() {
        // Matches equals: the type-derived value is multiplied by 31 and Long.hashCode(time) is
        // added, so a time of 7 adds 7.
        int result = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentType) * 31;
        return Long.hashCode(time) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventPaymentProcess$EventPaymentProcessFingerprinting)) return false;

        EventPaymentProcess$EventPaymentProcessFingerprinting eventPaymentProcessFingerprinting = (EventPaymentProcess$EventPaymentProcessFingerprinting) other;
        if (paymentType != eventPaymentProcessFingerprinting.paymentType) return false;
        return time == eventPaymentProcessFingerprinting.time;
    }
}
