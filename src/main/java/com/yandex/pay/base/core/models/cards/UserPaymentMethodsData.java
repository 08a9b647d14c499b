/*
 * Holds two lists, cards and sbpTokenData, as the references passed in, with equality, hashing and
 * text derived from both. Equality compares each list in order with ArrayList.equals. A null list
 * makes equals and hashCode throw NullPointerException.
 */
package com.yandex.pay.base.core.models.cards;

import java.util.ArrayList;

public final class UserPaymentMethodsData {

    public final ArrayList cards;
    public final ArrayList sbpTokenData;

    public UserPaymentMethodsData(ArrayList cards, ArrayList sbpTokenData) {
        this.cards = cards;
        this.sbpTokenData = sbpTokenData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserPaymentMethodsData) {
                UserPaymentMethodsData other = (UserPaymentMethodsData) o;
                return this.cards.equals(other.cards)
                    && this.sbpTokenData.equals(other.sbpTokenData);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a cards hash of 3 and an sbpTokenData hash of 4 give 4 + 3 * 31 = 97. This
        // matches equals, because both use the same two lists.
        return this.sbpTokenData.hashCode() + (this.cards.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UserPaymentMethodsData(cards="
            + this.cards
            + ", sbpTokenData="
            + this.sbpTokenData
            + ")";
    }
}
