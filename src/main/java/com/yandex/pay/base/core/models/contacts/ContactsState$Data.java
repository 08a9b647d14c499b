/*
 * Loaded contacts state wrapping a Map, with equality, hash and text taken from that map.
 */
package com.yandex.pay.base.core.models.contacts;

import java.util.Map;

public final class ContactsState$Data implements ContactsState {

    /**
     * The raw Map type leaves key and value types unchecked at compile time. The map is kept by
     * reference, not copied.
     */
    public final Map value;

    public ContactsState$Data(final Map value) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || (other instanceof ContactsState$Data
                && value.equals(((ContactsState$Data) other).value));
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
