/*
 * Marker type shared by the Loading and AvailableAccounts states, with no methods.
 */
package com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel;

public interface ManageProfileAccountsAvailableAccountsState {

}
