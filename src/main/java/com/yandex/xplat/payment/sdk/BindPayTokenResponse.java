/*
 * Response that adds the bound payment method id to the status fields inherited from
 * DiehardResponse.
 */
package com.yandex.xplat.payment.sdk;

final public class BindPayTokenResponse extends DiehardResponse {
    public final String paymentMethodId;

    public BindPayTokenResponse(String status,
                                String statusCode,
                                String statusDescription,
                                String paymentMethodId,
                                String purchaseToken) {
        super(status, statusCode, statusDescription);
        this.paymentMethodId = paymentMethodId;
    }
}
