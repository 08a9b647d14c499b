/*
 * Card field holding the raw card number text, read by CardBinRangeValidator.
 */
package com.yandex.xplat.payment.sdk;

final public class CardNumberField extends CardField {
    public final String value;

    public CardNumberField(String value) {
        this.value = value;
    }
}
