/*
 * Declares the lifecycle a payment-method handler follows: it is set up from a payment client and
 * method data, takes an error callback, is shown, and is later destroyed.
 */
package com.yandex.browser.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.chromium.payments.mojom.PaymentMethodData;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$Proxy;

public interface PaymentMethodHandler {
    void init(PaymentRequestClient_Internal$Proxy paymentRequestClient, PaymentMethodData paymentMethodData);

    void setOnErrorListener(Function0<Unit> onErrorListener);

    void show();

    void destroy();
}
