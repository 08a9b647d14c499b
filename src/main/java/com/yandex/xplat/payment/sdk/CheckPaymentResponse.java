/*
 * Payment check result: DiehardStatus3dsResponse statuses plus redirect URL, payment form URL, a
 * PaymentChallengeInfo and qrcId.
 */
package com.yandex.xplat.payment.sdk;

public final class CheckPaymentResponse extends DiehardStatus3dsResponse {
    public final String redirectURL;
    public final String paymentFormUrl;
    public final PaymentChallengeInfo challengeInfo;
    public final String qrcId;

    public CheckPaymentResponse(String status,
                                String statusCode,
                                String statusDescription,
                                String redirectURL,
                                String paymentFormUrl,
                                String status3ds,
                                PaymentChallengeInfo challengeInfo,
                                String qrcId
    ) {
        // status3ds is the sixth constructor argument but goes to the superclass together with the
        // first three, so argument order differs from field order.
        super(status, statusCode, statusDescription, status3ds);
        this.redirectURL = redirectURL;
        this.paymentFormUrl = paymentFormUrl;
        this.challengeInfo = challengeInfo;
        this.qrcId = qrcId;
    }
}
