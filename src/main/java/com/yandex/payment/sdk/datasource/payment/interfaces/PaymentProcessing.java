/*
 * Contract for starting a payment, given a MetricsStateManager supplied by the caller.
 */
package com.yandex.payment.sdk.datasource.payment.interfaces;

import com.yandex.pulse.metrics.MetricsStateManager;

public interface PaymentProcessing {
    void pay(MetricsStateManager metricsStateManager);
}
