/*
 * Marks the accounts as still loading, carrying no data, with INSTANCE as the shared value.
 */
package com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel;

public final class ManageProfileAccountsAvailableAccountsState$Loading implements ManageProfileAccountsAvailableAccountsState {
    public static final ManageProfileAccountsAvailableAccountsState$Loading INSTANCE = new ManageProfileAccountsAvailableAccountsState$Loading();

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ManageProfileAccountsAvailableAccountsState$Loading)) return false;


        // Any object of this final class is equal to any other, matching hashCode's single fixed
        // constant.
        return true;
    }


    public final int hashCode() {
        return 882854160;
    }

    public final String toString() {
        return "Loading";
    }
}
