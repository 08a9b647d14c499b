/*
 * Carousel and payment item wrapping a single plus-card view state; equality, hashing and the
 * string form all defer to that state, so two items match exactly when their states are equal.
 */
package com.yandex.pay.core.widgets.payments.contracts;

import com.yandex.pay.core.widgets.plus.card.PlusCardStateView;

public final class PlusCardContract implements BasePaymentContract, CarouselContract {
    public final PlusCardStateView plusCardInfo;

    public PlusCardContract(PlusCardStateView plusCardInfo) {
        this.plusCardInfo = plusCardInfo;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlusCardContract) {
                PlusCardContract contract = (PlusCardContract) o;
                if (plusCardInfo.equals(contract.plusCardInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Returning the state's own hash keeps hashCode consistent with equals, which compares
        // only plusCardInfo.
        return plusCardInfo.hashCode();
    }

    public final String toString() {
        return "PlusCardContract(plusCardInfo=" + plusCardInfo + ")";
    }
}
