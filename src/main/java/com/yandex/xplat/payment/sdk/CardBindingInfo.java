/*
 * Immutable pair of a bound card's id and its rrn string.
 */
package com.yandex.xplat.payment.sdk;

final public class CardBindingInfo {
    public final String cardId;
    public final String rrn;

    public CardBindingInfo(String cardId,
                           String rrn) {
        this.cardId = cardId;
        this.rrn = rrn;
    }
}
