/*
 * Builds the payment_process_challenge analytics event, which carries a payment type code and an
 * elapsed time. The constructor turns both values into the string map passed to EventCart. The
 * other methods compare, hash and print the same two fields.
 */
package com.yandex.pay.base.metrica.events;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.pay.base.api.Locale$EnumUnboxingLocalUtility;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventPaymentProcess$EventPaymentProcessChallenge extends EventCart {
    public final int paymentType;
    public final long time;

    public EventPaymentProcess$EventPaymentProcessChallenge(int paymentType, long time) {
        // Fields cannot be read before super returns, so the map is built from the arguments; a
        // time of 1500 becomes the string "1500".
        super(4, "payment_process_challenge", "Начался челлендж пользователя", MapsKt.mapOf(
                new Pair<>("payment_type", Locale$EnumUnboxingLocalUtility.getFlowName(paymentType)),
                new Pair<>("time_from_begin", String.valueOf(time))
        ));
        this.paymentType = paymentType;
        this.time = time;
    }

    @Override
    public final String toString() {
        return "EventPaymentProcessChallenge(paymentType=" + Locale$EnumUnboxingLocalUtility.flowConstantName(paymentType) + ", time=" + time + ")";
    }

    @Override
    public final int hashCode() {
        // Equal paymentType and time give equal hashes; Long.hashCode(1500) is 1500 because the
        // high 32 bits are zero.
        int result = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentType) * 31;
        return Long.hashCode(time) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventPaymentProcess$EventPaymentProcessChallenge)) return false;

        EventPaymentProcess$EventPaymentProcessChallenge eventPaymentProcessChallenge = (EventPaymentProcess$EventPaymentProcessChallenge) other;
        if (paymentType != eventPaymentProcessChallenge.paymentType) return false;
        return time == eventPaymentProcessChallenge.time;
    }
}
