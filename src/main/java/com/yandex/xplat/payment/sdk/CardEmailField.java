/*
 * Card field holding the raw email text.
 */
package com.yandex.xplat.payment.sdk;

final public class CardEmailField extends CardField {
    public final String value;

    public CardEmailField(String value) {
        this.value = value;
    }
}
