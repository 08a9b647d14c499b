/*
 * Result of checking a binding payment: the DiehardStatus3dsResponse status fields plus payment
 * method id, rrn, redirect URL, member id, binding result, SBP URL and qrcId.
 */
package com.yandex.xplat.payment.sdk;

public final class CheckBindingPaymentResponse extends DiehardStatus3dsResponse {
    public final String paymentMethodId;
    public final String rrn;
    public final String redirectUrl;
    public final String memberId;
    public final String bindingResult;
    public final String sbpUrl;
    public final String qrcId;

    public CheckBindingPaymentResponse(
            String status,
            String statusCode,
            String statusDescription,
            String paymentMethodId,
            String rrn,
            String redirectUrl,
            String status3ds,
            String memberId,
            String bindingResult,
            String sbpUrl,
            String qrcId) {
        // status3ds arrives as the seventh argument, between redirectUrl and memberId, but is
        // forwarded to the superclass with the three status strings, so argument order differs
        // from field order.
        super(status, statusCode, statusDescription, status3ds);
        this.paymentMethodId = paymentMethodId;
        this.rrn = rrn;
        this.redirectUrl = redirectUrl;
        this.memberId = memberId;
        this.bindingResult = bindingResult;
        this.sbpUrl = sbpUrl;
        this.qrcId = qrcId;
    }
}
