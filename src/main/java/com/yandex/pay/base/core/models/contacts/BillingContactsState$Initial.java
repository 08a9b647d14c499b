/*
 * Stateless marker for billing contacts that are not yet loaded, with a shared INSTANCE ready for
 * use.
 */
package com.yandex.pay.base.core.models.contacts;

public final class BillingContactsState$Initial implements BillingContactsState {

    public static final BillingContactsState$Initial INSTANCE = new BillingContactsState$Initial();

    public BillingContactsState$Initial() {
    }

    @Override
    public boolean equals(final Object other) {
        // Any instance equals any other, since the class carries no data. The constructor is
        // public, so identity alone would not be enough.
        return this == other || other instanceof BillingContactsState$Initial;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps every instance consistent with that class-based equality.
        return -297587752;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
