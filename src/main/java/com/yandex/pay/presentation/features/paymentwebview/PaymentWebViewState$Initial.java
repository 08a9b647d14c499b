/*
 * Marks the payment web view's initial state. It carries no data, and equality depends only on the
 * type, so any Initial instance matches the shared INSTANCE.
 */
package com.yandex.pay.presentation.features.paymentwebview;

public final class PaymentWebViewState$Initial implements PaymentWebViewState {
    public static final PaymentWebViewState$Initial INSTANCE = new PaymentWebViewState$Initial();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentWebViewState$Initial)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because all Initial instances are equal, which keeps hashCode
        // consistent with equals.
        return 745103084;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
