/*
 * Data-free success result of submitting contact changes. All instances are equal and share one
 * fixed hash, and INSTANCE is a ready shared one.
 */
package com.yandex.pay.base.core.models.contacts;

public final class ContactSubmitChangesState$Success implements ContactSubmitChangesState {

    public static final ContactSubmitChangesState$Success INSTANCE = new ContactSubmitChangesState$Success();

    public ContactSubmitChangesState$Success() {
    }

    @Override
    public boolean equals(final Object other) {
        // A class check is used instead of identity so that separately built instances stay equal,
        // since the constructor is public.
        return this == other || other instanceof ContactSubmitChangesState$Success;
    }

    @Override
    public int hashCode() {
        return 876404476;
    }

    @Override
    public String toString() {
        return "Success";
    }
}
