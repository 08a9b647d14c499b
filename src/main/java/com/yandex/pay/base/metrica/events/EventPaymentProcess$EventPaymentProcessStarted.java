/*
 * Builds the payment_process_started analytics event from three int codes: payment type, split
 * type and payment method. The constructor maps the split and method codes to lowercase names
 * through two private switches and puts them in EventCart's parameter map. toString maps the same
 * codes again to uppercase labels. equals and hashCode work on the raw codes.
 */
package com.yandex.pay.base.metrica.events;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.pay.base.api.Locale$EnumUnboxingLocalUtility;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventPaymentProcess$EventPaymentProcessStarted extends EventCart {
    public final int paymentType;
    public final int splitType;
    public final int paymentMethod;

    /**
     * The constructor only finishes for split codes 1 to 3 and method codes 1 to 2. Any other code
     * throws from inside the super call, so every built instance holds one of the listed codes.
     */
    public EventPaymentProcess$EventPaymentProcessStarted(int paymentType, int splitType, int paymentMethod) {
        super(4, "payment_process_started", "Начат процесс оплаты", MapsKt.mapOf(
                new Pair<>("payment_type", Locale$EnumUnboxingLocalUtility.getFlowName(paymentType)),
                new Pair<>("split_type", splitTypeName(splitType)),
                new Pair<>("payment_method", paymentMethodName(paymentMethod))
        ));
        this.paymentType = paymentType;
        this.splitType = splitType;
        this.paymentMethod = paymentMethod;
    }

    /**
     * Maps 1, 2 and 3 to no_split, bnpl_split and upgraded_split; throw null raises a
     * NullPointerException for any other value, such as 0.
     */
    private static String splitTypeName(int splitType) {
        switch (splitType) {
            case 1:
                return "no_split";
            case 2:
                return "bnpl_split";
            case 3:
                return "upgraded_split";
            default:
                throw null;
        }
    }

    /**
     * Maps 1 to card and 2 to sbp; any other value, such as 3, raises a NullPointerException.
     */
    private static String paymentMethodName(int paymentMethod) {
        switch (paymentMethod) {
            case 1:
                return "card";
            case 2:
                return "sbp";
            default:
                throw null;
        }
    }

    @Override
    public final String toString() {
        String splitTypeText;
        String paymentMethodText;
        // Uses uppercase labels rather than the map's lowercase names, and prints "null" instead
        // of throwing for an unlisted code, so toString itself never fails on these fields.
        StringBuilder builder = new StringBuilder().append("EventPaymentProcessStarted(paymentType=").append(Locale$EnumUnboxingLocalUtility.flowConstantName(paymentType)).append(", splitType=");
        switch (splitType) {
            case 1:
                splitTypeText = "NO_SPLIT";
                break;
            case 2:
                splitTypeText = "BNPL_SPLIT";
                break;
            case 3:
                splitTypeText = "UPGRADED_SPLIT";
                break;
            default:
                splitTypeText = "null";
                break;
        }
        StringBuilder builder2 = builder.append(splitTypeText).append(", paymentMethod=");
        switch (paymentMethod) {
            case 1:
                paymentMethodText = "CARD";
                break;
            case 2:
                paymentMethodText = "SBP";
                break;
            default:
                paymentMethodText = "null";
                break;
        }
        return builder2.append(paymentMethodText).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int result = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentType) * 31;
        // Folds splitType and then paymentMethod into the type-derived value, covering the same
        // three fields that equals checks.
        return PendingValue$$ExternalSyntheticOutline0.m(splitType, result, 31) + ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(paymentMethod);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventPaymentProcess$EventPaymentProcessStarted)) return false;

        EventPaymentProcess$EventPaymentProcessStarted eventPaymentProcessStarted = (EventPaymentProcess$EventPaymentProcessStarted) other;
        if (paymentType != eventPaymentProcessStarted.paymentType) return false;
        if (splitType != eventPaymentProcessStarted.splitType) return false;
        return paymentMethod == eventPaymentProcessStarted.paymentMethod;
    }
}
