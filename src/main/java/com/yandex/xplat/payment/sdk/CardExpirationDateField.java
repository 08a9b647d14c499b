/*
 * Card field holding the expiry month and year as unparsed strings.
 */
package com.yandex.xplat.payment.sdk;

final public class CardExpirationDateField extends CardField {

    public final String month;
    public final String year;

    public CardExpirationDateField(String month, String year) {
        this.month = month;
        this.year = year;
    }
}
