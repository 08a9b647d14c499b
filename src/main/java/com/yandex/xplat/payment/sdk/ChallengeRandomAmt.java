/*
 * Holds a random-amount challenge: besides the type passed to MobilePaymentChallenge, it keeps a
 * verification id, the currency of the authorization and the amount format string, all immutable
 * after construction.
 */
package com.yandex.xplat.payment.sdk;

public final class ChallengeRandomAmt extends MobilePaymentChallenge {
    public final String verificationId;
    public final String authorizeCurrency;
    public final String authorizeAmountFormat;

    public ChallengeRandomAmt(String type,
                              String verificationId,
                              String authorizeCurrency,
                              String authorizeAmountFormat
    ) {
        super(type);
        this.verificationId = verificationId;
        this.authorizeCurrency = authorizeCurrency;
        this.authorizeAmountFormat = authorizeAmountFormat;
    }
}
