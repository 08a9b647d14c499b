/*
 * Answers Chromium PaymentRequest mojo calls for one client without showing any payment UI. init
 * records the client proxy. After that, canMakePayment replies with 1, complete forwards
 * onComplete, and show replies with error code 2 and "Not supported". abort, close, retry,
 * updateWith and the remaining calls do nothing.
 */
package com.yandex.browser.payment;

import org.chromium.mojo.system.MojoException;
import org.chromium.payments.mojom.PaymentDetails;
import org.chromium.payments.mojom.PaymentMethodData;
import org.chromium.payments.mojom.PaymentOptions;
import org.chromium.payments.mojom.PaymentRequest;
import org.chromium.payments.mojom.PaymentRequestClient_Internal$Proxy;
import org.chromium.payments.mojom.PaymentValidationErrors;

public final class PaymentRequestStubImpl implements PaymentRequest {
    /**
     * Null until init; every replying method returns silently while it is null, so calls made
     * before init get no answer.
     */
    public PaymentRequestClient_Internal$Proxy mClient;

    @Override
    public final void abort() {
    }

    @Override
    public final void canMakePayment() {
        PaymentRequestClient_Internal$Proxy proxy = this.mClient;
        if (proxy == null) {
            return;
        }
        proxy.onCanMakePayment(1);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void complete(int i) {
        PaymentRequestClient_Internal$Proxy proxy = this.mClient;
        if (proxy == null) {
            return;
        }
        proxy.onComplete$1();
    }

    @Override
    public final void hasEnrolledInstrument() {
    }

    @Override
    public final void init(PaymentRequestClient_Internal$Proxy proxy, PaymentMethodData[] paymentMethodDataArr, PaymentDetails paymentDetails, PaymentOptions paymentOptions) {
        // Only the first non-null proxy is kept; later init calls and a null proxy are ignored.
        if (this.mClient != null || proxy == null) {
            return;
        }
        this.mClient = proxy;
    }

    @Override
    public final void onConnectionError(MojoException mojoException) {
    }

    @Override
    public final void onPaymentDetailsNotUpdated() {
    }

    @Override
    public final void retry(PaymentValidationErrors paymentValidationErrors) {
    }

    @Override
    public final void show(boolean z, boolean z2) {
        PaymentRequestClient_Internal$Proxy proxy = this.mClient;
        if (proxy == null) {
            return;
        }
        proxy.onError(2, "Not supported");
    }

    @Override
    public final void updateWith(PaymentDetails paymentDetails) {
    }
}
