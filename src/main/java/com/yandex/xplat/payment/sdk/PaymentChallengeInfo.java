/*
 * Immutable details of a payment challenge: an int method code, status, verification id, currency,
 * format, masked phone and a denyResendUntil string.
 */
package com.yandex.xplat.payment.sdk;

public final class PaymentChallengeInfo {

    public final String currency;

    public final String denyResendUntil;

    public final String format;

    public final String maskedPhone;
    /**
     * method is the only primitive field; all others are strings and may be null.
     */
    public final int method;

    public final String status;

    public final String verificationId;

    public PaymentChallengeInfo(int method, String status, String verificationId, String currency, String format, String maskedPhone, String denyResendUntil) {
        this.method = method;
        this.status = status;
        this.verificationId = verificationId;
        this.currency = currency;
        this.format = format;
        this.maskedPhone = maskedPhone;
        this.denyResendUntil = denyResendUntil;
    }
}
