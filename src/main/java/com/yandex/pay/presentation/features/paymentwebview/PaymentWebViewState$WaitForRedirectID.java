/*
 * Marks the payment web view state of waiting for a redirect ID. It carries no data, so any
 * instance of this class equals the shared INSTANCE.
 */
package com.yandex.pay.presentation.features.paymentwebview;

public final class PaymentWebViewState$WaitForRedirectID implements PaymentWebViewState {
    public static final PaymentWebViewState$WaitForRedirectID INSTANCE = new PaymentWebViewState$WaitForRedirectID();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentWebViewState$WaitForRedirectID)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed constant, which stays consistent with equals because equality is
        // decided by the type alone.
        return -925092397;
    }

    @Override
    public final String toString() {
        return "WaitForRedirectID";
    }
}
