/*
 * Card CVN check that accepts only one exact length.
 */
package com.yandex.xplat.payment.sdk;

public final class LengthCardCvnValidator extends CardFieldValidator {
    public final int length;

    public LengthCardCvnValidator(int length) {
        this.length = length;
    }

    @Override
    public Merchant validate(CardField field) {
        // Null means valid and Merchant.default_ means invalid. With length 3, "123" passes while
        // "12" and "1234" both fail.
        return (((CardCvnField) field).value.length() != this.length) ? Merchant.default_ : null;
    }
}
