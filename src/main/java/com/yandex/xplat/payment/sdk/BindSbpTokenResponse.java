/*
 * Sbp response that keeps the purchase token returned by binding, on top of the shared status
 * fields.
 */
package com.yandex.xplat.payment.sdk;

final public class BindSbpTokenResponse extends BaseSbpResponse {
    public final String purchaseToken;

    public BindSbpTokenResponse(String status,
                                String statusCode,
                                String statusDescription,
                                String purchaseToken) {
        super(status, statusCode, statusDescription);
        this.purchaseToken = purchaseToken;
    }
}
