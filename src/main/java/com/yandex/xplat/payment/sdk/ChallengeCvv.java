/*
 * Describes a CVV challenge: the type handed to MobilePaymentChallenge plus the expected digit
 * count, card system and card suffix, all fixed at construction.
 */
package com.yandex.xplat.payment.sdk;

public final class ChallengeCvv extends MobilePaymentChallenge {
    public final int digits;
    public final String cardSystem;
    public final String cardSuffix;

    public ChallengeCvv(String type,
                        int digits,
                        String cardSystem,
                        String cardSuffix
    ) {
        super(type);
        this.digits = digits;
        this.cardSystem = cardSystem;
        this.cardSuffix = cardSuffix;
    }
}
