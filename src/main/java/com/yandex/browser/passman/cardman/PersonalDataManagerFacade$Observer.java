/*
 * Listener contract with one callback, onPersonalDataChanged, which observers register through
 * PersonalDataManagerFacade.
 */
package com.yandex.browser.passman.cardman;

public interface PersonalDataManagerFacade$Observer {
    void onPersonalDataChanged();
}
