/*
 * Builds the payment_process_new_sbp_token_challenge analytics event, carrying a payment type code
 * and an elapsed time that EventCart receives as text in the payment_type and time_from_begin
 * entries; the instance keeps both raw values for comparison and printing.
 */
package com.yandex.pay.base.metrica.events;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.pay.base.api.Locale$EnumUnboxingLocalUtility;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventPaymentProcess$NewSbpPaymentTokenChallenge extends EventCart {
    public final int paymentType;
    public final long time;

    public EventPaymentProcess$NewSbpPaymentTokenChallenge(int paymentType, long time) {
        // Arguments, not fields, feed the map because the super call must run first; a time of 250
        // is sent as "250".
        super(4, "payment_process_new_sbp_token_challenge", "Начался челлендж оплаты новым счетом сбп", MapsKt.mapOf(
                new Pair<>("payment_type", Locale$EnumUnboxingLocalUtility.getFlowName(paymentType)),
                new Pair<>("time_from_begin", String.valueOf(time))
        ));
        this.paymentType = paymentType;
        this.time = time;
    }

    @Override
    public final String toString() {
        return "NewSbpPaymentTokenChallenge(paymentType=" + Locale$EnumUnboxingLocalUtility.flowConstantName(paymentType) + ", time=" + time + ")";
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which checks paymentType and then time; Long.hashCode folds the
        // upper and lower 32 bits of time, so 250 hashes to 250.
        int result = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentType) * 31;
        return Long.hashCode(time) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventPaymentProcess$NewSbpPaymentTokenChallenge)) return false;

        EventPaymentProcess$NewSbpPaymentTokenChallenge newSbpPaymentTokenChallenge = (EventPaymentProcess$NewSbpPaymentTokenChallenge) other;
        if (paymentType != newSbpPaymentTokenChallenge.paymentType) return false;
        return time == newSbpPaymentTokenChallenge.time;
    }
}
