/*
 * Common type for balance states; the flow uses null before any result.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance;

public interface BalanceState {
}
