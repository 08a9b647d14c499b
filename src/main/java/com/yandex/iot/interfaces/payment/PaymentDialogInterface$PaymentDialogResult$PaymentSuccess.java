/*
 * A successful payment dialog result that carries the card id, stored as given.
 */
package com.yandex.iot.interfaces.payment;

public final class PaymentDialogInterface$PaymentDialogResult$PaymentSuccess extends PaymentDialogInterface$PaymentDialogResult {
    public final String cardId;

    public PaymentDialogInterface$PaymentDialogResult$PaymentSuccess(String cardId) {
        this.cardId = cardId;
    }
}
