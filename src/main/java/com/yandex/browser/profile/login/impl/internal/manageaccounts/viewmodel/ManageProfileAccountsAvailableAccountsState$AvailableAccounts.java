/*
 * Holds the loaded list of accounts as one state of the available-accounts data, next to the
 * Loading singleton. Equality and hashing both defer to the wrapped list, so two instances around
 * equal lists count as the same state.
 */
package com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel;

import kotlinx.collections.immutable.ImmutableList;

public final class ManageProfileAccountsAvailableAccountsState$AvailableAccounts implements ManageProfileAccountsAvailableAccountsState {

    public final ImmutableList accounts;



    public ManageProfileAccountsAvailableAccountsState$AvailableAccounts(ImmutableList accounts) {
        this.accounts = accounts;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ManageProfileAccountsAvailableAccountsState$AvailableAccounts)) return false;

        ManageProfileAccountsAvailableAccountsState$AvailableAccounts accounts1 = (ManageProfileAccountsAvailableAccountsState$AvailableAccounts) o;
        // Only the lists are compared; since the class is final, instanceof admits no subclass
        // that could break symmetry.
        return accounts.equals(accounts1.accounts);
    }

    public final int hashCode() {
        return accounts.hashCode();
    }

    public final String toString() {
        return "AvailableAccounts(accounts=" + accounts + ")";
    }
}
