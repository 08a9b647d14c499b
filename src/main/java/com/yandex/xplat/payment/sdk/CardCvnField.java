/*
 * Card field holding the raw CVN text.
 */
package com.yandex.xplat.payment.sdk;

final public class CardCvnField extends CardField {
    public final String value;

    public CardCvnField(String value) {
        this.value = value;
    }
}
