/*
 * Successful balance state holding the response most recently fetched from the balance API.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance;

public final class BalanceState$Loaded implements BalanceState {
    public final BalanceResponse response;

    public BalanceState$Loaded(BalanceResponse balanceResponse) {
        this.response = balanceResponse;
    }
}
