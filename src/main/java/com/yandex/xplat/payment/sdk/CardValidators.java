/*
 * Groups the validators used for each card form field: number, expiry date, CVN, email and phone.
 */
package com.yandex.xplat.payment.sdk;

final public class CardValidators {
    /**
     * Only two declared types are used: the number and expiry validators are
     * LengthCardNumberValidator, and the CVN, email and phone validators are
     * DefaultCardCvnValidator.
     */
    public final LengthCardNumberValidator numberValidator;
    public final LengthCardNumberValidator expirationDateValidator;
    public final DefaultCardCvnValidator cvnValidator;
    public final DefaultCardCvnValidator emailValidator;
    public final DefaultCardCvnValidator phoneValidator;

    public CardValidators(LengthCardNumberValidator numberValidator,
                          LengthCardNumberValidator expirationDateValidator,
                          DefaultCardCvnValidator cvnValidator,
                          DefaultCardCvnValidator emailValidator,
                          DefaultCardCvnValidator phoneValidator) {
        this.numberValidator = numberValidator;
        this.expirationDateValidator = expirationDateValidator;
        this.cvnValidator = cvnValidator;
        this.emailValidator = emailValidator;
        this.phoneValidator = phoneValidator;
    }
}
