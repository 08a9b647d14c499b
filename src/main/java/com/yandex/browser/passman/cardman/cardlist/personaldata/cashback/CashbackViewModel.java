/*
 * Marker interface implemented by the Ready, Failed and Loading cashback states.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback;

public interface CashbackViewModel {
}
