/*
 * Describes one card payment system: its number prefix patterns, accepted lengths, CVV length and
 * spacer positions. The two static spacer lists are shared constants that instances may reference.
 */
package com.yandex.xplat.payment.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final public class CardType {
    public final CardPaymentSystem paymentSystem;
    /** The number prefix ranges of the system; several valid lengths may be accepted. */
    public final List<CardPaymentSystemPattern> patterns;
    public final List<Integer> validLengths;
    public final int cvvLength;
    public final List<Integer> spacers;

    /**
     * Holds 4 and 10; it is a mutable ArrayList shared by every CardType given it, so changing it
     * affects them all.
     */
    public static final ArrayList<Integer> SPACERS_4_6;
    /**
     * Holds 4, 8 and 12, one every fourth position; it is shared and mutable like SPACERS_4_6.
     */
    public static final ArrayList<Integer> REGULAR_SPACERS;

    public CardType(CardPaymentSystem paymentSystem,
                    List<CardPaymentSystemPattern> patterns,
                    List<Integer> validLengths,
                    int cvvLength,
                    List<Integer> spacers) {
        this.paymentSystem = paymentSystem;
        this.patterns = patterns;
        this.validLengths = validLengths;
        this.cvvLength = cvvLength;
        this.spacers = spacers;
    }

    static {
        Integer[] tmpArray = new Integer[2];
        tmpArray[0] = 4;
        tmpArray[1] = 10;
        // Kotlin's mutableListOf returns an ArrayList, which makes this cast valid.
        SPACERS_4_6 = (ArrayList<Integer>) CollectionsKt.mutableListOf(tmpArray);

        Integer[] tmpArray2 = new Integer[3];
        tmpArray2[0] = 4;
        tmpArray2[1] = 8;
        tmpArray2[2] = 12;
        REGULAR_SPACERS = (ArrayList<Integer>) CollectionsKt.mutableListOf(tmpArray2);
    }
}
