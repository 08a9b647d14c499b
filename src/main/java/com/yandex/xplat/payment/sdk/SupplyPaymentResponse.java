package com.yandex.xplat.payment.sdk;

/**
 * Diehard's reply to a supply-payment request: only the inherited status, code and description.
 */
public final class SupplyPaymentResponse extends DiehardResponse {
    public SupplyPaymentResponse(String status, String statusCode, String statusDescription) {
        super(status, statusCode, statusDescription);
    }
}
