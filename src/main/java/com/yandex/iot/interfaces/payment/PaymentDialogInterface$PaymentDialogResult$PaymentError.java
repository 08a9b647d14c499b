/*
 * A failed payment dialog result that holds the AddPaymentCardError explaining why adding the card
 * did not succeed.
 */
package com.yandex.iot.interfaces.payment;

public final class PaymentDialogInterface$PaymentDialogResult$PaymentError extends PaymentDialogInterface$PaymentDialogResult {
    public final AddPaymentCardError addPaymentCardError;

    public PaymentDialogInterface$PaymentDialogResult$PaymentError(AddPaymentCardError addPaymentCardError) {
        this.addPaymentCardError = addPaymentCardError;
    }
}
