/*
 * Base for validators that return a Merchant error for a CardField, or null when it passes.
 * composite wraps this validator alone in a new LengthCardNumberValidator.
 */
package com.yandex.xplat.payment.sdk;

public abstract class CardFieldValidator {

    public abstract Merchant validate(CardField field);

    public final LengthCardNumberValidator composite() {
        LengthCardNumberValidator all = new LengthCardNumberValidator(1);
        all.addValidator(this);
        return  all;
    }
}
