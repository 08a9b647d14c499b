/*
 * Failed balance state; lastResponse is null when no balance was loaded before.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance;

public final class BalanceState$Failure implements BalanceState {
    public final BalanceResponse lastResponse;

    public BalanceState$Failure(BalanceResponse balanceResponse) {
        this.lastResponse = balanceResponse;
    }
}
