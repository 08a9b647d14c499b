/*
 * Wraps one AccountPreference; that preference adds it to its profile info's observer list.
 */
package com.yandex.browser.preferences.views;

public final class AccountObserver {

    public final AccountPreference preference;

    public AccountObserver(AccountPreference preference) {
        this.preference = preference;
    }
}
