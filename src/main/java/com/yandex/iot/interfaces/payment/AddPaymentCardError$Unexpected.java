/*
 * Supplies two shared card errors, one coded UNEXPECTED and one USER_CANCELLED; the public
 * constructor also accepts any other code string.
 */
package com.yandex.iot.interfaces.payment;

public final class AddPaymentCardError$Unexpected extends AddPaymentCardError {
    public static final AddPaymentCardError$Unexpected INSTANCE = new AddPaymentCardError$Unexpected("UNEXPECTED");
    public static final AddPaymentCardError$Unexpected INSTANCE$1 = new AddPaymentCardError$Unexpected("USER_CANCELLED");

    public AddPaymentCardError$Unexpected(String errorCode) {
        super(errorCode);
    }
}
