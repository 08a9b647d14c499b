/*
 * Inclusive numeric BIN interval, compared as integers by CardBinRangeValidator.
 */
package com.yandex.xplat.payment.sdk;

final public class CardBinRange {

    public final int from;
    public final int to;

    public CardBinRange(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
