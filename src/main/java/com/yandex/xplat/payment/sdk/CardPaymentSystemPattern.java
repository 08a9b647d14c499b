/*
 * Immutable pair of strings giving the start and end of a card number interval.
 */
package com.yandex.xplat.payment.sdk;

final public class CardPaymentSystemPattern {

    public final String intervalStart;
    public final String intervalEnd;

    public CardPaymentSystemPattern(String intervalStart, String intervalEnd) {
        this.intervalStart = intervalStart;
        this.intervalEnd = intervalEnd;
    }
}
