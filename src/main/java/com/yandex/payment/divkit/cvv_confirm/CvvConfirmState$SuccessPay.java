/*
 * A state with no fields whose instances all equal one another.
 */
package com.yandex.payment.divkit.cvv_confirm;

import com.yandex.yazeka.R;

public final class CvvConfirmState$SuccessPay extends CvvConfirmState {

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CvvConfirmState$SuccessPay;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes one fixed resource id, so every instance shares a single hash, matching equals,
        // which treats all instances alike.
        return Integer.hashCode(R.string.paymentsdk_success_title);
    }

    @Override
    public final String toString() {
        return "SuccessPay(messageRes=2132089885)";
    }
}
