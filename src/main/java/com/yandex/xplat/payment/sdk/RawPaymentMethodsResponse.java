/*
 * Non-final data holder for a payment-methods reply: a status, two wallet-support flags, the full
 * and enabled method lists, and a payloads string.
 */
package com.yandex.xplat.payment.sdk;

import java.util.ArrayList;

public class RawPaymentMethodsResponse {

    public final boolean applePaySupported;
    public final boolean googlePaySupported;

    public final String payloads;

    public final ArrayList enabledPaymentMethods;

    public final ArrayList paymentMethods;
    public final String status;

    /**
     * Lists are stored by reference, so later changes to the passed lists show through these
     * fields.
     */
    public RawPaymentMethodsResponse(String status, boolean googlePaySupported, boolean applePaySupported, ArrayList paymentMethods, ArrayList enabledPaymentMethods, String payloads) {
        this.status = status;
        this.googlePaySupported = googlePaySupported;
        this.applePaySupported = applePaySupported;
        this.paymentMethods = paymentMethods;
        this.enabledPaymentMethods = enabledPaymentMethods;
        this.payloads = payloads;
    }
}
