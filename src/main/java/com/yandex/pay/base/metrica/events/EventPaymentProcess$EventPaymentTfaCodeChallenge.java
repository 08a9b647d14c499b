/*
 * Builds the payment_process_tfa_code_challenge analytics event from a payment type code and an
 * elapsed time, which EventCart receives as the payment_type and time_from_begin strings; toString
 * prints the label EventPaymentTfaCodeChallenge with the type's constant name.
 */
package com.yandex.pay.base.metrica.events;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.pay.base.api.Locale$EnumUnboxingLocalUtility;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventPaymentProcess$EventPaymentTfaCodeChallenge extends EventCart {
    public final int paymentType;
    public final long time;

    public EventPaymentProcess$EventPaymentTfaCodeChallenge(int paymentType, long time) {
        // The string map is made once, from the arguments, before the fields are set; later reads
        // of paymentType or time do not rebuild it.
        super(4, "payment_process_tfa_code_challenge", "Начался tfa челлендж", MapsKt.mapOf(
                new Pair<>("payment_type", Locale$EnumUnboxingLocalUtility.getFlowName(paymentType)),
                new Pair<>("time_from_begin", String.valueOf(time))
        ));
        this.paymentType = paymentType;
        this.time = time;
    }

    @Override
    public final String toString() {
        return "EventPaymentTfaCodeChallenge(paymentType=" + Locale$EnumUnboxingLocalUtility.flowConstantName(paymentType) + ", time=" + time + ")";
    }

    @Override
    public final int hashCode() {
        // Same scheme as equals: 31 times the type-derived value plus Long.hashCode(time), which
        // is 3000 for a time of 3000.
        int result = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentType) * 31;
        return Long.hashCode(time) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventPaymentProcess$EventPaymentTfaCodeChallenge)) return false;

        EventPaymentProcess$EventPaymentTfaCodeChallenge eventPaymentTfaCodeChallenge = (EventPaymentProcess$EventPaymentTfaCodeChallenge) other;
        if (paymentType != eventPaymentTfaCodeChallenge.paymentType) return false;
        return time == eventPaymentTfaCodeChallenge.time;
    }
}
