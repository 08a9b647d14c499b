/*
 * Holds a card's digit count, card system and suffix as an immutable value, with equality and
 * hashing built from the same three fields so that they stay consistent for use in sets and maps.
 */
package com.yandex.payment.common.bind;

public final class CardInfo {
    public final int digits;
    public final String cardSystem;
    public final String cardSuffix;

    public CardInfo(int digits, String cardSystem, String cardSuffix) {
        this.digits = digits;
        this.cardSystem = cardSystem;
        this.cardSuffix = cardSuffix;
    }

    @Override
    public final boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        else if (o2 instanceof CardInfo) {
            CardInfo castObj = (CardInfo)o2;
            // All three fields must match; a difference in any one of them gives false.
            if (this.digits == castObj.digits && this.cardSystem.equals(castObj.cardSystem) && this.cardSuffix.equals(castObj.cardSuffix)) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Applies the usual 31-multiplier scheme: for 16 digits h starts at 16, becomes 31*16 plus
        // the system's hash, then that times 31 plus the suffix's hash.
        int h = Integer.hashCode(this.digits);
        h = 31 * h + this.cardSystem.hashCode();
        h = 31 * h + this.cardSuffix.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "CardInfo(digits=" + this.digits + ", cardSystem=" + this.cardSystem + ", cardSuffix=" + this.cardSuffix + ")";
    }
}
