/*
 * Loaded state of billing contacts: an insertion-ordered map from ContactId to BillingContact,
 * with equality, hash and text delegated to the map.
 */
package com.yandex.pay.base.core.models.contacts;

import com.yandex.pay.core.network.models.contacts.ContactId;

import java.util.LinkedHashMap;

public final class BillingContactsState$Data implements BillingContactsState {

    /**
     * LinkedHashMap keeps insertion order when iterating, but its equals ignores order. Two states
     * with the same entries in a different order are therefore equal.
     */
    public final LinkedHashMap<ContactId, BillingContact> value;

    /**
     * The map is kept by reference, so later changes to the caller's map show through this state.
     */
    public BillingContactsState$Data(final LinkedHashMap<ContactId, BillingContact> value) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || (other instanceof BillingContactsState$Data
                && value.equals(((BillingContactsState$Data) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "Data(value=" + value + ")";
    }
}
