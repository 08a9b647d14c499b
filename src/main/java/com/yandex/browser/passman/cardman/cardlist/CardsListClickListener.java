/*
 * Single-method callback that reports which credit card item in the list was clicked.
 */
package com.yandex.browser.passman.cardman.cardlist;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public interface CardsListClickListener {
    void onCardItemClicked(PersonalDataManager.CreditCard card);
}
