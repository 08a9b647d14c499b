/*
 * Marks the payment web view state of waiting for the payment result. It carries no data, so
 * equals accepts any instance of this class and the shared INSTANCE stands for all of them.
 */
package com.yandex.pay.presentation.features.paymentwebview;

public final class PaymentWebViewState$WaitForPaymentResult implements PaymentWebViewState {
    public static final PaymentWebViewState$WaitForPaymentResult INSTANCE = new PaymentWebViewState$WaitForPaymentResult();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentWebViewState$WaitForPaymentResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed constant, which is enough because every instance of this class is
        // equal to every other.
        return -930140057;
    }

    @Override
    public final String toString() {
        return "WaitForPaymentResult";
    }
}
