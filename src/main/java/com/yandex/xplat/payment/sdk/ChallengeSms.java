/*
 * SMS challenge data: a verification id, the masked phone number to show and denyResendUntil, kept
 * as an unparsed string, on top of the type held by MobilePaymentChallenge.
 */
package com.yandex.xplat.payment.sdk;

public final class ChallengeSms extends MobilePaymentChallenge {
    public final String verificationId;
    public final String maskedPhoneForSms;
    public final String denyResendUntil;

    public ChallengeSms(String type,
                        String verificationId,
                        String maskedPhoneForSms,
                        String denyResendUntil
    ) {
        super(type);
        this.verificationId = verificationId;
        this.maskedPhoneForSms = maskedPhoneForSms;
        this.denyResendUntil = denyResendUntil;
    }
}
