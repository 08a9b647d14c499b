/*
 * Data-free marker for contacts that are not yet loaded; every instance equals every other.
 */
package com.yandex.pay.base.core.models.contacts;

public final class ContactsState$Initial implements ContactsState {

    public static final ContactsState$Initial INSTANCE = new ContactsState$Initial();

    public ContactsState$Initial() {
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof ContactsState$Initial;
    }

    @Override
    public int hashCode() {
        // The constant hash matches the class-based equals, whichever instance is used.
        return -858133579;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
