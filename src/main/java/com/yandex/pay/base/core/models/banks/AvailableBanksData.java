/*
 * Holds two bank lists as a value object, with equality, hashing and text built from both.
 * Equality uses ArrayList.equals, so it compares elements in order: the same banks in a different
 * order are unequal. The lists are kept as the references passed in, so later changes made through
 * them show up in this object.
 */
package com.yandex.pay.base.core.models.banks;

import java.util.ArrayList;

public final class AvailableBanksData {

    public final ArrayList availablePaymentsBanksList;
    public final ArrayList popularBanksIdsList;

    /**
     * Neither list is checked for null; a null list makes equals and hashCode throw
     * NullPointerException, while toString prints it as "null".
     */
    public AvailableBanksData(ArrayList availablePaymentsBanksList,
        ArrayList popularBanksIdsList) {
        this.availablePaymentsBanksList = availablePaymentsBanksList;
        this.popularBanksIdsList = popularBanksIdsList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AvailableBanksData) {
                AvailableBanksData other = (AvailableBanksData) o;
                return this.availablePaymentsBanksList.equals(
                    other.availablePaymentsBanksList)
                    && this.popularBanksIdsList.equals(other.popularBanksIdsList);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination: if availablePaymentsBanksList hashes to 2 and
        // popularBanksIdsList to 5, the result is 5 + 2 * 31 = 67.
        return this.popularBanksIdsList.hashCode() + (
            this.availablePaymentsBanksList.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AvailableBanksData(availablePaymentsBanksList="
            + this.availablePaymentsBanksList + ", popularBanksIdsList="
            + this.popularBanksIdsList + ")";
    }
}
