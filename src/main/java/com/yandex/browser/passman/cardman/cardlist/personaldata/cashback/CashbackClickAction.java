package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback;

/**
 * A click on one of the cashback block's links or buttons, handed in by CashbackStatusModel.
 */
public interface CashbackClickAction {
    void invoke();
}
